/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served here): a
 * local HTTP proxy on 127.0.0.1 whose URL for an original serves that original's bytes from a disk
 * cache (context cache dir, "video-cache"), fetching it on the first request. Byte ranges are served
 * as 206. The cache keeps at most maxCacheSize bytes, dropping the least recently served files.
 * Only the members the app calls.
 */
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {

    public static final class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            // Always the internal cache dir in this stub; the library's default uses the external
            // cache dir when it is usable and falls back to this one.
            this.cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }

    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-(\\d*)");
    private final File cacheDir;
    private final long maxCacheSize;
    private final ServerSocket server;

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
        try {
            server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread accept = new Thread(this::acceptLoop, "video-cache-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** The local URL that serves this original; a non-HTTP source (a file) is played as it is. */
    public String getProxyUrl(String url) {
        // Unlike the library, this stub does not ping the server first and never returns a file
        // URI for a fully cached original; only non-http sources pass through unchanged.
        if (url == null || !url.startsWith("http")) return url;
        try {
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the local server; cached files stay. */
    public void shutdown() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "video-cache-request");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String head = readHead(in);
            String[] line = head.split("\r\n", 2)[0].split(" ");
            if (line.length < 2 || !line[0].equals("GET") || line[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String original = URLDecoder.decode(line[1].substring(1), "UTF-8");
            File file;
            try {
                // This stub fetches the whole original before sending any reply byte, while
                // holding the lock on this, so other requests wait; the library streams bytes to
                // the player as they arrive.
                file = cached(original);
            } catch (IOException e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            long length = file.length(), from = 0, to = length - 1;
            Matcher range = RANGE.matcher(head);
            boolean partial = range.find() && !(range.group(1).isEmpty() && range.group(2).isEmpty());
            if (partial) {
                if (range.group(1).isEmpty()) {
                    from = Math.max(0, length - Long.parseLong(range.group(2)));
                } else {
                    from = Long.parseLong(range.group(1));
                    if (!range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
                }
                if (from > to) {
                    out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
                            + "\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    return;
                }
            }
            // The content type here is guessed from the URL's extension, whereas the library
            // passes on the type the origin server reported.
            StringBuilder reply = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                    .append("Accept-Ranges: bytes\r\nContent-Type: ").append(mime(original))
                    .append("\r\nContent-Length: ").append(to - from + 1).append("\r\n");
            if (partial) reply.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(length).append("\r\n");
            out.write(reply.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
            try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
                data.seek(from);
                byte[] buffer = new byte[8192];
                for (long left = to - from + 1; left > 0; ) {
                    int n = data.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) break;
                    out.write(buffer, 0, n);
                    left -= n;
                }
            }
            out.flush();
        } catch (IOException ignored) {
            // the player closed the connection
        }
    }

    /** The request line and headers, up to the blank line. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
        }
        return head.toString();
    }

    /** The cached copy of the original, fetched the first time; serving it makes it the most recent. */
    private File cached(String original) throws IOException {
        File file = new File(cacheDir, name(original));
        synchronized (this) {
            if (!file.exists()) {
                if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException("no cache dir");
                File part = new File(cacheDir, file.getName() + ".download");
                HttpURLConnection connection = (HttpURLConnection) new URL(original).openConnection();
                try {
                    if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
                    try (InputStream body = connection.getInputStream(); OutputStream copy = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = body.read(buffer)) >= 0; ) copy.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                if (!part.renameTo(file)) throw new IOException("can't store " + file);
            }
            file.setLastModified(System.currentTimeMillis());
            trim(file);
        }
        return file;
    }

    /** Drops the least recently served files until the cache fits, keeping the one being served. */
    private void trim(File keep) {
        File[] files = cacheDir.listFiles((dir, n) -> !n.endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            if (total <= maxCacheSize) break;
            if (f.equals(keep)) continue;
            total -= f.length();
            f.delete();
        }
    }

    private static String name(String url) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            String path = url.replaceAll("[?#].*", "");
            int dot = path.lastIndexOf('.');
            return hex + (dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String mime(String url) {
        String path = url.replaceAll("[?#].*", "").toLowerCase();
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (path.endsWith(".webm")) return "video/webm";
        return "application/octet-stream";
    }
}
