/*
 * Singleton cache of sessions keyed by connection options, with all map access locked on the map.
 * getOrCreate either returns the cached session, reconfigured, when config.reuse is set, or builds
 * a replacement. createSession builds a CachedSession whose listener moves its map entry when its
 * options change.
 */
package app.core.session;

import app.socket.connection.ConnectionOptions;
import app.socket.connection.SessionConfig;
import app.socket.connection.base.Connection;
import app.core.session.cache.CacheListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Session 缓存管理器
 */
public class SessionCache {

	public volatile Map<ConnectionOptions, Connection> sessions;

	public static class Holder {
		/**
		 * Built once, when Holder is first touched, through class initialization.
		 */
		public static final SessionCache INSTANCE = new SessionCache();
	}

	private SessionCache() {
		this.sessions = new HashMap<>();
		sessions.clear();
	}

	/**
	 * 创建新的会话并缓存
	 *
	 * @param options
	 * 		连接目标
	 * @param config
	 * 		连接配置信息
	 * @return 新建连接
	 */
	public final Connection createSession(ConnectionOptions options,
											SessionConfig config) {
		CachedSession connection = new CachedSession(options);
		connection.configure(config);
		connection.listener = new CacheListener() {
			@Override
			public void onOptionChange(ConnectionOptions from, ConnectionOptions to, Connection session) {
				// 目标配置变更后，以新配置作为缓存键
				synchronized (sessions) {
					// Removing the old key first leaves the session stored only under its new
					// options.
					sessions.remove(from);
					sessions.put(to, session);
				}
			}

		};


		synchronized (sessions) {
			sessions.put(options, connection);
		}

		return connection;
	}

	/**
	 * 获取缓存的会话，必要时新建
	 *
	 * @param options
	 *            连接目标
	 * @param config
	 *            连接配置信息
	 * @return 会话
	 */
	public Connection getOrCreate(ConnectionOptions options, SessionConfig config) {
		// Lookup and creation run under one lock. The nested createSession re-enters the same
		// monitor, which Java allows.
		synchronized (sessions) {
		Connection cached = sessions.get(options);
		if (null != cached) {
			// 是不是需要复用连接
			if (!config.reuse) {
				// The old entry is dropped before a new session takes the same key; nothing here
				// closes the replaced session.
				sessions.remove(options);
				return createSession(options, config);
			} else {
				cached.configure(config);
				return cached;
			}
		} else {
			return createSession(options, config);
		}
		}
	}

}
