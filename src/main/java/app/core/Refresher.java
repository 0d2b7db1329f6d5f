/*
 * Runnable that asks its client for the current connection and calls connect on it, doing nothing
 * when there is none.
 */
package app.core;

import app.socket.connection.base.Connection;

public final class Refresher implements Runnable {
	public final SocketClient session;

	public Refresher(SocketClient watchdogProxy) {
		this.session = watchdogProxy;
	}

	@Override public final void run() {
		Connection connection = session.getConnection();
		if (connection != null) {
			connection.connect();
		}
	}
}
