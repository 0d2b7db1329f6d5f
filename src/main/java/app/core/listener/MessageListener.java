package app.core.listener;

/**
 * 事件监听器，类似于一般MQ中的消费者
 *
 * @param <T>
 *         事件类型泛型占位符，与受体保持一致
 */
public interface MessageListener<T> {

	/**
	 * 接收事件响应处理
	 *
	 * @param event
	 *         事件
	 */
	void onMessageReceived(T event);

}
