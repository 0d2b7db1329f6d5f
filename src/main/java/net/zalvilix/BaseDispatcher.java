/*
 * Serves as the base for dispatchers that hand decoded frames to the MessageHandler held in
 * handler.
 */
package net.zalvilix;

import net.lorrarix.MessageHandler;
import net.renvatec.frame.Frame;

public abstract class BaseDispatcher<T extends Frame> {

    public MessageHandler handler;

    public BaseDispatcher(MessageHandler handler) {
        this.handler = handler;
    }

}
