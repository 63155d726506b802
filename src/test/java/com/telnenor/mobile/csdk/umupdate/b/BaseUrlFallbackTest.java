/*
 * Starts a loopback HTTP server and points UpdateClient at three base URLs through the
 * umupdate.urls system property, to show that it tries them in order until one answers. Every path
 * is recorded with its query. /down answers 503 and the others 200 with the same JSON body, so the
 * client should stop at /up and never reach /spare.
 */
package com.telnenor.mobile.csdk.umupdate.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUrlFallbackTest {

    @Test
    public void triesEachBaseUrlUntilOneAnswersWithJson() throws Exception {
        final Map<String, String> queries = new ConcurrentHashMap<String, String>();
        // Port 0 lets the system pick a free port, which is read back below to build the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.put(path, String.valueOf(exchange.getRequestURI().getQuery()));
            byte[] body = "{\"status\":3}".getBytes("UTF-8");
            // The JSON body is sent even with the 503, so moving on from /down must depend on the
            // status, not on the body.
            exchange.sendResponseHeaders(path.equals("/down") ? 503 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            // A comma-separated list, tried in order: /down, /up, then /spare.
            System.setProperty("umupdate.urls", base + "/down," + base + "/up," + base + "/spare");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("appkey", "k1");

            UpdateResponse reply = new UpdateClient().send(new UpdateRequest(params));

            assertNotNull(reply.json);
            assertEquals(3, reply.status);
            assertEquals("appkey=k1", queries.get("/down"));
            assertEquals("appkey=k1", queries.get("/up"));
            assertEquals(2, queries.size()); // never went on to /spare
        } finally {
            // Clears the property and stops the server even when an assertion fails, so later
            // tests do not inherit these URLs or the open port.
            System.clearProperty("umupdate.urls");
            server.stop(0);
        }
    }
}
