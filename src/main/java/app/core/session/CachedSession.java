/*
 * Keeps one socket at a time and treats it as the marker of the current connection. open()
 * publishes the socket together with a fresh bounded outbox. The writer and reader threads run
 * only while that socket is still current. disconnect() clears the socket once, so a late failure
 * from an old socket's threads changes nothing. configure() may be called at any time and shares
 * the new config with the lazily made watchdog.
 */
package app.core.session;

import app.core.session.dispatch.SessionDispatcher;
import app.executor.Crc16Table;
import app.socket.connection.ConnectionOptions;
import app.socket.connection.SessionConfig;
import app.socket.connection.base.BaseConnectionHandler;
import app.socket.connection.base.Connection;
import app.socket.error.ConnectionException;
import lib.logger.core.Logger;
import net.renvatec.api.Encodable;
import net.renvatec.codec.HeaderCodec;
import net.renvatec.frame.Frame;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The TCP connection to one address, as SessionCache keeps it. connect() opens it on a thread of
 * its own; then a writer thread writes the queued messages (Encodable.encode() is the frame) and a
 * reader thread cuts the input into frames (readFrame) for the bound handlers, which also hear of
 * every connect, failure and disconnect (SessionDispatcher).
 */
public class CachedSession extends AbstractSession {

    /**
     * Each operation copies this into a local, so one send, connect or frame uses a single config
     * even if configure() swaps it meanwhile.
     */
    private volatile SessionConfig config = SessionConfig.getDefault();
    private volatile Socket socket;
    /**
     * Each successful open replaces this with a queue bounded to sendQueueSize.
     */
    private volatile BlockingQueue<Encodable> outbox = new LinkedBlockingQueue<>();
    /**
     * Guarded by this object's lock; together with socket it keeps connect() from starting a
     * second open while one is in flight or the socket is up.
     */
    private boolean connecting;
    private WatchdogSession watchdog;

    public CachedSession(ConnectionOptions options) {
        super(options, options.next);
    }

    @Override
    public SessionConfig getOption() {
        return config;
    }

    @Override
    public Connection configure(SessionConfig config) {
        BaseConnectionHandler old;
        synchronized (this) {
            old = this.config.connectionHandler;
            this.config = config;
            // The watchdog holds the config itself, so it must follow the swap.
            if (watchdog != null) watchdog.config = config;
        }
        // The old handler is paused only when the new config carries a different one, so
        // reapplying the same handler leaves it attached.
        if (old != null && old != config.connectionHandler) old.pause();
        if (config.connectionHandler != null) config.connectionHandler.attach(this);
        return this;
    }

    @Override
    public synchronized WatchdogSession getSession() {
        if (watchdog == null) watchdog = new WatchdogSession(this, config);
        return watchdog;
    }

    @Override
    public boolean isConnected() {
        // Copied once because disconnect() may set the field to null between the checks.
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public void connect() {
        synchronized (this) {
            if (connecting || socket != null) return;
            connecting = true;
        }
        // Captured before the thread starts, so a later address change does not redirect this
        // attempt.
        ConnectionOptions target = options;
        thread("socket-connect", () -> open(target));
    }

    private void open(ConnectionOptions target) {
        SessionConfig c = config;
        Socket s = new Socket();
        try {
            // The timeout has a floor of one second, e.g. timeOutSeconds 0 gives 1000 ms and the
            // default 5 gives 5000 ms.
            s.connect(new InetSocketAddress(target.ip, target.port), Math.max(1, c.timeOutSeconds) * 1000);
            s.setTcpNoDelay(true);
        } catch (IOException | RuntimeException e) {
            // Resetting connecting lets a reconnect handler call connect() again after hearing
            // connectFailed.
            closeQuietly(s);
            synchronized (this) {
                connecting = false;
            }
            dispatcher.connectFailed(e);
            return;
        }
        // Capacity is at least 1 because LinkedBlockingQueue rejects a capacity below 1.
        BlockingQueue<Encodable> queue = new LinkedBlockingQueue<>(Math.max(1, c.sendQueueSize));
        synchronized (this) {
            // outbox is written before socket and both are volatile, so a sender that sees the new
            // socket also sees its queue.
            outbox = queue;
            socket = s;
            connecting = false;
        }
        thread("socket-writer", () -> write(s, queue));
        thread("socket-reader", () -> read(s));
        dispatcher.connected();
    }

    private void write(Socket s, BlockingQueue<Encodable> queue) {
        try {
            OutputStream out = s.getOutputStream();
            // The 500 ms poll lets the writer notice a disconnect within half a second even when
            // nothing is queued.
            while (socket == s) {
                Encodable message = queue.poll(500, TimeUnit.MILLISECONDS);
                if (message == null) continue;
                byte[] frame;
                try {
                    frame = message.encode();
                } catch (RuntimeException e) {
                    Logger.e("CachedSession", "not sent, " + message + ": " + e);
                    continue;
                }
                out.write(frame);
                out.flush();
                dispatcher.written(message);
            }
        } catch (IOException e) {
            // A write error fails only this socket; an interrupt ends the thread without a
            // disconnect.
            disconnect(s, e);
        } catch (InterruptedException ignored) {
        }
    }

    private void read(Socket s) {
        dispatcher.threadStarted(SessionDispatcher.ACTION_READ_THREAD_START);
        Exception error;
        try {
            InputStream in = new BufferedInputStream(s.getInputStream());
            while (true) {
                // The config is read again for each frame, so a new header codec or byte order
                // applies from the next frame.
                SessionConfig c = config;
                dispatcher.read(readFrame(in, c.headerCodec, c.inputByteOrder));
            }
        } catch (IOException | RuntimeException e) {
            error = e;
        }
        dispatcher.threadEnded(SessionDispatcher.ACTION_READ_THREAD_SHUTDOWN, error);
        // If close() already cleared this socket, disconnect returns and handlers get no second
        // disconnected event.
        disconnect(s, error);
    }

    /**
     * Reads one frame: the header (its length field gives the body length), the body and the
     * CRC-16 over everything after the two sync bytes. Lost sync bytes or a wrong CRC fail with an
     * IOException, the end of the stream with an EOFException.
     */
    public static Frame readFrame(InputStream in, HeaderCodec codec, ByteOrder order) throws IOException {
        byte[] head = new byte[codec.getHeaderLength()];
        readFully(in, head);
        // The first two header bytes must both be 0xCC.
        if (head[0] != (byte) 0xCC || head[1] != (byte) 0xCC) throw new IOException("frame sync lost");
        byte[] body = new byte[codec.decodeLength(head, order)];
        readFully(in, body);
        byte[] tail = new byte[2];
        readFully(in, tail);
        // For an 8-byte header and a 4-byte body the CRC covers indices 2 to 11, ten bytes in all.
        int crc = 0xFFFF;
        for (int i = 2; i < head.length + body.length; i++) {
            byte b = i < head.length ? head[i] : body[i - head.length];
            // The mask keeps the low eight bits of the sign-extended byte, and the shift binds
            // tighter than the XOR.
            crc = Crc16Table.table[(crc ^ b) & 0xFF] ^ crc >>> 8;
        }
        // The complemented CRC is compared with the two tail bytes read in the input byte order.
        if ((~crc & 0xFFFF) != (ByteBuffer.wrap(tail).order(order).getShort() & 0xFFFF)) {
            throw new IOException("bad frame CRC");
        }
        Frame frame = new Frame();
        frame.setHead(head);
        frame.setBody(body);
        return frame;
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        for (int n = 0; n < buffer.length; ) {
            // A read may return fewer bytes than asked, so this loops until the buffer is full; a
            // zero-length body reads nothing.
            int read = in.read(buffer, n, buffer.length - n);
            if (read < 0) throw new EOFException("connection closed by the server");
            n += read;
        }
    }

    @Override
    public void send(Encodable message) {
        SessionConfig c = config;
        if (!isConnected() || message == null) return;
        try {
            // Waits up to maxRetry times sendInterval ms (5 × 100 = 500 by default); if the queue
            // is still full, the message is dropped.
            outbox.offer(message, (long) c.maxRetry * c.sendInterval, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        disconnect(socket, new ConnectionException("closed by the app"));
    }

    @Override
    public void fail(Exception e) {
        disconnect(socket, e);
    }

    /** Ends this socket's connection once, stops the heartbeat and tells the handlers. */
    private void disconnect(Socket s, Exception error) {
        WatchdogSession w;
        synchronized (this) {
            // Runs once per socket: a null socket or one already replaced returns at once.
            if (s == null || socket != s) return;
            socket = null;
            w = watchdog;
        }
        // Closing the socket unblocks the reader's pending read, and the writer then sees that its
        // socket is no longer current.
        closeQuietly(s);
        if (w != null) w.stop();
        dispatcher.disconnected(error);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static void thread(String name, Runnable work) {
        Thread t = new Thread(work, name);
        // Daemon threads do not keep the process alive.
        t.setDaemon(true);
        t.start();
    }
}
