/*
 * Empty handler type, exposed as one shared INSTANCE for HandlerRegistry.
 */
package app.net.handler;

public final class SignHandler implements HandlerRegistry.Handler {

    public static final SignHandler INSTANCE = new SignHandler();

}
