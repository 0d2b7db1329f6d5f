/*
 * Abstract base whose instances carry their runtime simple class name as TAG.
 */
package app.base;

public abstract class BaseComponent {
    public String TAG = this.getClass().getSimpleName();
    public BaseComponent() {

    }
}
