package net.lorrarix;

import app.core.listener.MessageListener;
import app.core.listener.ReceiverProvider;
import app.core.listener.ReceiverSource;

/**
 * Hands each message the socket reads (login and pulse replies, connection events, push beans) to
 * the first valid receiver source, in the provider's order, that has a listener for its class.
 */
public class MessageEncoder extends MessageHandler {

    public MessageEncoder(ReceiverProvider session) {
        super(session);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Object message) {
        if (message == null) return;
        for (ReceiverSource source : session.receivers()) {
            if (!source.valid()) continue;
            MessageListener listener = source.optReceiver(message.getClass());
            if (listener != null) {
                listener.onMessageReceived(message);
                return;
            }
        }
    }
}
