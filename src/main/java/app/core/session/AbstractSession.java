/*
 * Base session that passes handler callbacks to its SessionDispatcher and holds the current
 * connection options. Reads hand out clones. setAddress stores a clone, points the dispatcher at
 * that clone, and tells the cache listener the old and new options so the session can be re-keyed.
 */
package app.core.session;

import app.socket.connection.ConnectionOptions;
import app.socket.connection.base.Connection;
import app.socket.connection.callback.ConnectionCallback;
import app.core.session.cache.CacheListener;
import app.core.session.dispatch.SessionDispatcher;

/**
 * A abstract connection in connection pool
 */
public abstract class AbstractSession implements Connection {

	public SessionDispatcher dispatcher;
	public ConnectionOptions fallback;
	public ConnectionOptions options;
	public CacheListener listener;

	public AbstractSession(ConnectionOptions options, ConnectionOptions fallback) {
		this.options = options;
		this.fallback = fallback;
		// The dispatcher first gets the given options object itself; setAddress later points it at
		// the stored clone.
		this.dispatcher = new SessionDispatcher(options, this);
	}

	@Override
	public Connection bindHandler(ConnectionCallback msg) {
		dispatcher.handleMessage(msg);
		return this;
	}

	@Override
	public Connection unbindHandler(ConnectionCallback evt) {
		dispatcher.handleEvent(evt);
		return this;
	}

	/**
	 * 获取当前session关联的连接配置
	 *
	 * @return connection options
	 */
	@Override
	public ConnectionOptions getAddress() {
		// Returns a copy, so a caller editing the result cannot change this session's options;
		// null stays null.
		return null != options ? options.clone() : null;
	}

	/**
	 * 替换当前设置
	 */
	@Override
	public synchronized void setAddress(ConnectionOptions options) {
		// A null argument is ignored: options stay as they were and the listener is not called.
		if (null != options) {
			ConnectionOptions oldOptions = this.options;
			this.options = options.clone();
			if (null != dispatcher)
				dispatcher.options = this.options;
			if (null != listener)
				listener.onOptionChange(oldOptions, this.options, this);
		}
	}

}
