// Stand-in for the push backend at the placeholder host api.example (not reachable): a small HTTP server on this machine that links mailboxes to devices and unlinks them; the app reaches it when the system property push.api.base points at url().
package example.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class PushBackend {
    /** One mailbox linked on one device. */
    public static final class Link {
        public final String accountEmail;
        public final String deviceId;
        public final String fcmToken;
        public final String provider;
        public final String connectionId;
        /** False while the provider's consent is awaited. */
        public boolean active;

        Link(String accountEmail, String deviceId, String fcmToken, String provider, String connectionId) {
            this.accountEmail = accountEmail;
            this.deviceId = deviceId;
            this.fcmToken = fcmToken;
            this.provider = provider;
            this.connectionId = connectionId;
        }
    }

    private final HttpServer server;
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private String consentPage;

    /** Starts on a free port of 127.0.0.1. */
    public PushBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/accounts/register", this::register);
        server.createContext("/accounts/logout", this::logout);
        server.start();
    }

    /** The base address to put in push.api.base. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * From now on a new link waits for the provider's consent: register answers 202 with the page
     * (consentPage?connection=id) where the user gives it, until grantConsent.
     */
    public synchronized void requireConsentAt(String consentPage) {
        this.consentPage = consentPage;
    }

    /** The user allowed the link on the provider's consent page. */
    public synchronized void grantConsent(String connectionId) {
        for (Link link : links.values()) {
            if (link.connectionId.equals(connectionId)) {
                link.active = true;
            }
        }
    }

    /** The mailbox's link on a device, or null. */
    public synchronized Link linkOf(String accountEmail) {
        for (Link link : links.values()) {
            if (link.accountEmail.equalsIgnoreCase(accountEmail)) {
                return link;
            }
        }
        return null;
    }

    private static String key(String accountEmail, String deviceId) {
        return accountEmail.trim().toLowerCase() + "\n" + deviceId;
    }

    private static String field(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    /**
     * 200 linked now, 409 linked already (same mailbox and device), 202 waiting for the provider's
     * consent, 400 a field missing.
     */
    private synchronized void register(HttpExchange exchange) throws IOException {
        JsonObject body = read(exchange);
        String email = field(body, "accountEmail");
        String device = field(body, "deviceId");
        String token = field(body, "fcmToken");
        String provider = field(body, "provider");
        if (email.isEmpty() || device.isEmpty() || token.isEmpty() || provider.isEmpty()) {
            answer(exchange, 400, false, "accountEmail, deviceId, fcmToken and provider are required", null);
            return;
        }
        String key = key(email, device);
        Link old = links.get(key);
        Link link = new Link(email, device, token, provider, old != null ? old.connectionId : UUID.randomUUID().toString());
        link.active = old != null ? old.active : consentPage == null;
        links.put(key, link);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceId", device);
        data.put("connectionId", link.connectionId);
        data.put("status", link.active ? "active" : "pending");
        data.put("provider", provider);
        data.put("accountEmail", email);
        if (!link.active) {
            data.put("authorizationUrl", consentPage + "?connection=" + link.connectionId);
            answer(exchange, 202, true, "consent required", data);
            return;
        }
        answer(exchange, old != null && old.active ? 409 : 200, true, old != null && old.active ? "already linked" : "linked", data);
    }

    /** Unlinks the mailbox from the device (every mailbox of the device without accountEmail). */
    private synchronized void logout(HttpExchange exchange) throws IOException {
        JsonObject body = read(exchange);
        String email = field(body, "accountEmail");
        String device = field(body, "deviceId");
        if (device.isEmpty()) {
            answer(exchange, 400, false, "deviceId is required", null);
            return;
        }
        int unlinked = 0;
        for (Iterator<Link> it = links.values().iterator(); it.hasNext(); ) {
            Link link = it.next();
            if (link.deviceId.equals(device) && (email.isEmpty() || link.accountEmail.equalsIgnoreCase(email))) {
                it.remove();
                unlinked++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceId", device);
        data.put("unlinkedAccounts", unlinked);
        answer(exchange, 200, true, null, data);
    }

    private static JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void answer(HttpExchange exchange, int code, boolean success, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", success);
        envelope.put("message", message);
        envelope.put("data", data);
        if (!success) {
            envelope.put("errors", java.util.Collections.singletonMap("code", "bad_request"));
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
