/*
 * Heartbeat keeper for one connection. FeedTask sends packet through the session and counts each
 * attempt in missedBeats. start resets the count to -1, refreshes the interval and starts the task
 * except in SIMPLEX mode. stop sets the stopped flag and stops the task.
 */
package app.core.session;

import app.core.exception.SessionException;
import app.socket.connection.SessionConfig;
import app.socket.connection.SessionConfig.ConnectionMode;
import app.socket.connection.base.Connection;
import app.socket.task.ScheduledTask;
import net.renvatec.api.Sendable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 服务连接看门狗，心跳的主要实现机制
 *
 */
public class WatchdogSession {

	/**
	 * 运行标记
	 */
	public volatile boolean stopped = false;

	/**
	 * 重置计数
	 */
	public volatile AtomicInteger missedBeats = new AtomicInteger(-1);

	/**
	 * 当前看门狗的会话
	 */
	public volatile Connection session;

	/**
	 * 运行模式
	 */
	public volatile ConnectionMode mode;

	/**
	 * 会话配置
	 */
	public volatile SessionConfig config;

	/**
	 * 看门狗数据包
	 */
	public Sendable packet;
	public WatchdogSession.FeedTask task;
	public volatile long interval;

	public WatchdogSession(Connection session, SessionConfig config) {
		this.task = new WatchdogSession.FeedTask();
		this.session = session;
		this.config = config;
		this.mode = config.protocol;
	}

	public final void cancelTask() {
		if (null != this.task) {
			task.stop();
		}
	}

	/**
	 * Starts feeding: the count goes back to -1 and the packet is sent every interval (not in
	 * SIMPLEX mode).
	 */
	public final synchronized void start() {
		stopped = false;
		missedBeats.set(-1);
		updateInterval();
		if (mode != ConnectionMode.SIMPLEX) {
			task.start();
		}
	}

	public final synchronized void stop() {
		stopped = true;
		cancelTask();
	}

	/**
	 * 更新喂dog频率
	 */
	public final synchronized void updateInterval() {
		// In SIMPLEX mode the interval is left unchanged and the task is stopped.
		if (mode != ConnectionMode.SIMPLEX) {
			this.interval = config.pulseFrequency;
			// Floor of 1000 ms for Thread.sleep: a pulseFrequency of 200 becomes 1000, while 5000
			// stays 5000.
			interval = interval < 1000 ? 1000 : interval;
		} else {
			cancelTask();
		}
	}



	public class FeedTask extends ScheduledTask {

		@Override public void run() throws Exception {
			// Inside the task, stop() resolves to the task's own inherited stop, not
			// WatchdogSession.stop.
			if (stopped) {
				stop();
			} else {
				// Until both session and packet are set, nothing is sent or counted, but the sleep
				// still runs.
				if (session != null && packet != null) {
					// With pulseFeedLoseTimes 3 and a start of -1, runs raise the count to 0, 1
					// and 2 and send each time; the fourth run reaches 3 and fails the session,
					// unless the count is reset. -1 disables the check.
					if (config.pulseFeedLoseTimes != -1 && missedBeats
						.incrementAndGet() >= config.pulseFeedLoseTimes) {
						session.fail(new SessionException("you need feed dog on time,otherwise he will die"));
					} else {
						session.send(packet);
					}
				}
				// Waits interval milliseconds after each run, so a new interval from
				// updateInterval applies at the next sleep.
				Thread.sleep(interval);
			}
		}

		@Override public void onException(Exception e) {

		}
	}

}
