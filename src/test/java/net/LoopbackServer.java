/*
 * Wraps the JDK's HttpServer on a free loopback port. One handler serves every path: it records
 * the last request's method, raw query, Content-Type and body, then replies with the current
 * status and body. The fields are volatile because the server thread writes them and the test
 * thread reads them. Set status and body before sending, and read the recorded fields after the
 * reply.
 */
package net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A test's own server on a free loopback port: answers every request with the status and body the
 * test sets, and keeps what the last request sent.
 */
public class LoopbackServer {
    private final HttpServer mServer;
    public volatile int status = 200;
    public volatile String body = "{}";
    public volatile String method;
    public volatile String query;
    public volatile String contentType;
    public volatile byte[] received;

    public LoopbackServer() throws IOException {
        // Port 0 asks the system for any free port, which url reads back later; a backlog of 0
        // uses the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            query = exchange.getRequestURI().getRawQuery();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // The whole body is read before the reply, so received is set by the time the client
            // sees the answer.
            received = exchange.getRequestBody().readAllBytes();
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body, so multibyte text is
            // counted correctly.
            exchange.sendResponseHeaders(status, answer.length);
            // Closing the response stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        mServer.stop(0);
    }
}
