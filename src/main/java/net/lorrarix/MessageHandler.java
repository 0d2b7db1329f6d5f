/*
 * Serves as the base for handlers that SocketDispatcher calls with decoded entities and connection
 * events. It holds the ReceiverProvider passed to its constructor.
 */
package net.lorrarix;

import app.core.listener.ReceiverProvider;

/**
 * 消息分发, 以接收到的不同类型的消息对象作为模板分发, 然后针对不同的消息进行业务逻辑处理.
 */
public abstract class MessageHandler {

    public ReceiverProvider session;

    public MessageHandler(ReceiverProvider session) {
        this.session = session;
    }

    /**
     * @param message 从网络接收来的消息对象
     */
    public abstract void handle(Object message);

}
