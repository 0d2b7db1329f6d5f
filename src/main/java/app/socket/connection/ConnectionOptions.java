package app.socket.connection;

/**
 * One server address of the socket connection. next is the address to switch to after too many
 * failed connects (the reconnect handlers set the current one as its next, so the two alternate).
 * Equal ip and port make equal options: the session cache is keyed by them.
 */
public class ConnectionOptions implements Cloneable {

    public String ip;
    public int port;
    public ConnectionOptions next;

    public ConnectionOptions(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void setFallback(ConnectionOptions fallback) {
        this.next = fallback;
    }

    @Override
    public ConnectionOptions clone() {
        ConnectionOptions copy = new ConnectionOptions(ip, port);
        copy.next = next;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionOptions)) return false;
        ConnectionOptions other = (ConnectionOptions) o;
        return port == other.port && (ip == null ? other.ip == null : ip.equals(other.ip));
    }

    @Override
    public int hashCode() {
        return 31 * (ip == null ? 0 : ip.hashCode()) + port;
    }

    @Override
    public String toString() {
        return ip + ":" + port;
    }
}
