package app.core;

import app.core.connection.contract.Connection;

public final class Refresher implements Runnable {
	public final SessionHolder session;

	public Refresher(SessionHolder watchdogProxy) {
		this.session = watchdogProxy;
	}

	@Override public final void run() {
		// Reads the field once, so the null check and the refresh use the same connection.
		Connection connection = session.connection;
		if (connection != null) {
			connection.refresh();
		}
	}
}
