/*
 * Each connection runs on its own daemon thread that reads one request and answers with
 * Connection: close. A PUT strips any aws-chunked framing and then stores the body under the path
 * with its query dropped. GET and HEAD read the object back with an MD5 ETag.
 */
package com.m039.stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the content server's screenshot store: an S3-like object store (path-style
 * "PUT/GET /bucket/key") on 127.0.0.1 that keeps each object in the map it is given. It is a
 * plain socket server because the S3 client reads the reply header "ETag" case-sensitively, and
 * com.sun.net.httpserver sends it as "Etag".
 */
public class UploadStore {

    final ServerSocket socket;
    final Map<String, byte[]> objects;

    public UploadStore(int port, Map<String, byte[]> objects) throws IOException {
        this.objects = objects;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::acceptLoop, "upload-store");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> serve(client), "upload-store-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int i = header.indexOf(':');
                headers.put(header.substring(0, i).trim().toLowerCase(Locale.ENGLISH), header.substring(i + 1).trim());
            }
            String method = request[0];
            String path = request[1].split("\\?")[0];
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            byte[] body = body(in, headers);
            if (method.equals("PUT")) {
                String encoding = headers.getOrDefault("content-encoding", "");
                String sha = headers.getOrDefault("x-amz-content-sha256", "");
                // Chunk signatures are skipped here, not checked, and no request signature is
                // checked at all, unlike S3, which rejects a request whose signature does not
                // match with 403.
                if (encoding.contains("aws-chunked") || sha.startsWith("STREAMING-")) {
                    body = decodeAwsChunked(body);
                }
                synchronized (objects) {
                    objects.put(path, body);
                }
                reply(out, "200 OK", "ETag: \"" + md5(body) + "\"\r\n", "application/xml", new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                byte[] object;
                synchronized (objects) {
                    object = objects.get(path);
                }
                if (object == null) {
                    // A missing object gets a plain-text body here, where S3 answers 404 with an
                    // XML NoSuchKey error document.
                    reply(out, "404 Not Found", "", "text/plain", "no such object".getBytes(StandardCharsets.US_ASCII));
                } else {
                    reply(out, "200 OK", "ETag: \"" + md5(object) + "\"\r\n", "application/octet-stream",
                            method.equals("HEAD") ? new byte[0] : object);
                }
            } else {
                // DELETE also ends here, while S3 deletes the object and answers 204 No Content.
                reply(out, "405 Method Not Allowed", "", "text/plain", new byte[0]);
            }
        } catch (IOException | RuntimeException e) {
            // a broken request ends its connection
        }
    }

    static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                out.write(in.readNBytes(size));
                line(in);
            }
            line(in);
            return out.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    static void reply(OutputStream out, String status, String extraHeaders, String contentType, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\n" + extraHeaders
                + "Content-Type: " + contentType + "\r\nContent-Length: " + body.length
                + "\r\nCache-Control: no-store\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** Body of an "aws-chunked" upload: "hex-size;chunk-signature=...\r\n data \r\n" ... "0;...". */
    static byte[] decodeAwsChunked(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int lineEnd = i;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            int size = Integer.parseInt(new String(body, i, lineEnd - i, StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            i = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
