/*
 * Empty handler type, offered as a single shared INSTANCE for registering.
 */
package app.net.handler;

public final class UploadHandler implements HandlerRegistry.Handler {

    public static final UploadHandler INSTANCE = new UploadHandler();

}
