// Stand-in for the analytics collection server, which can't be had here: an HTTP server on a port
// of this machine that takes posted JSON arrays of events, keeps the events and answers 200.
package com.cocos.analytics.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionServer {

    private final HttpServer server;
    private final List<JSONObject> events = new ArrayList<>();

    /** Starts the server on a free port of this machine's loopback address. */
    public CollectionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            int code = 200;
            try (InputStream in = exchange.getRequestBody()) {
                JSONArray posted = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                synchronized (events) {
                    for (int i = 0; i < posted.length(); i++)
                        events.add(posted.getJSONObject(i));
                }
            } catch (JSONException e) {
                code = 400;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events received so far. */
    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
