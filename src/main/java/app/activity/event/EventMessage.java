package app.activity.event;

/**
 * The one EventBus payload of the app: type names the event ("BLOCK", "BecomeVip", ...) and data
 * carries its value. Subscribers receive it by this class, so every poster and receiver uses it.
 */
public class EventMessage<T> {

    public String type;
    public T data;

    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, T data) {
        this.type = type;
        this.data = data;
    }
}
