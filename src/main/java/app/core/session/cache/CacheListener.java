package app.core.session.cache;

import app.socket.connection.ConnectionOptions;
import app.socket.connection.base.Connection;

/**
 * Told when a cached connection moves to another address.
 */
public interface CacheListener {

    void onOptionChange(ConnectionOptions from, ConnectionOptions to, Connection session);
}
