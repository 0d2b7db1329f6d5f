package app.core.listener;

import java.util.List;

/**
 * 事件监听器提供者接口
 */
public interface ReceiverProvider {

	/**
	 * 提供监听器集合
	 *
	 * @return 监听器对象LIST
	 */
	List<ReceiverSource> receivers();

}
