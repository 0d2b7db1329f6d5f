package app.core.listener;

/**
 * Supplies a listener per event type and reports whether it is still valid.
 */
public interface ReceiverSource {

	/**
	 * 事件源，是否有效
	 *
	 * @return bool值
	 */
	boolean valid();

	/**
	 * 获取某个事件类型的事件监听器
	 *
	 * @param eventType
	 *         事件类型
	 */
	MessageListener optReceiver(Class<?> eventType);

}
