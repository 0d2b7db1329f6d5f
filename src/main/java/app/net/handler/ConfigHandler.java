/*
 * Empty handler type, shared through its single INSTANCE for registration with HandlerRegistry.
 */
package app.net.handler;

public final class ConfigHandler implements HandlerRegistry.Handler {

    public static final ConfigHandler INSTANCE = new ConfigHandler();

}
