/*
 * Empty handler type whose single shared INSTANCE is meant for registration.
 */
package app.net.handler;

public final class TokenHandler implements HandlerRegistry.Handler {

    public static final TokenHandler INSTANCE = new TokenHandler();

}
