// Stand-in for the key manager, a sign-in service that is not rebuilt here. It issues access
// tokens and answers about them, keeping them in memory:
//   POST /oauth2/token       grant_type client_credentials or password; the client from Basic auth
//                            or client_id; optional application_tier and subscription_tier (the
//                            throttle tiers the token carries) and token_format=opaque. Answers
//                            {"access_token", "token_type", "expires_in"}; a JWT is signed RS256
//                            with the PEM key.
//   POST /oauth2/introspect  (Basic auth as the admin) token -> {"active", and the token's claims}
//   POST /oauth2/revoke      token -> deactivates it
//   GET  /oauth2/userinfo    Bearer token -> {"sub"}
//   GET  /oauth2/authorize   response_type=code, client_id, redirect_uri, state -> 302 with a code
// Start: java -cp target/MockyAPI.jar standins.KeyManager [--port=9443] [--key=conf/key.pem]
//        [--issuer=http://localhost:9443/oauth2/token] [--audience=MockyAPI] [--admin=admin:admin]
package standins;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class KeyManager {
    private final Map<String, String> settings = new HashMap<>(Map.of("port", "9443", "key", "conf/key.pem",
            "issuer", "http://localhost:9443/oauth2/token", "audience", "MockyAPI", "admin", "admin:admin"));
    // Issued token to its claims, with "active" false once revoked.
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private PrivateKey signingKey;

    public static void main(String[] args) throws Exception {
        start(args);
    }

    public static HttpServer start(String[] args) throws Exception {
        KeyManager keyManager = new KeyManager();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            keyManager.settings.put(arg.substring(2, eq), arg.substring(eq + 1));
        }
        String pem = Files.readString(Paths.get(keyManager.settings.get("key")));
        keyManager.signingKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""))));
        int port = Integer.parseInt(keyManager.settings.get("port"));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/oauth2/", exchange -> {
            try {
                keyManager.serve(exchange);
            } catch (Exception e) {
                respond(exchange, 500, error("server_error", e.toString()));
            }
        });
        server.start();
        System.out.println("Key manager listening on port " + port);
        return server;
    }

    private void serve(HttpExchange exchange) throws Exception {
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        try (InputStream body = exchange.getRequestBody()) {
            params.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String basic = basicCredentials(exchange);
        switch (exchange.getRequestURI().getPath()) {
            case "/oauth2/token":
                // Only the client id is read here: a client secret in Basic auth or the form is
                // never checked, whereas an OAuth 2.0 token endpoint authenticates the client.
                String client = basic != null ? basic.split(":", 2)[0] : params.get("client_id");
                String grant = params.getOrDefault("grant_type", "");
                if (client == null || client.isEmpty()) {
                    respond(exchange, 401, error("invalid_client", "no client credentials"));
                } else if (!grant.equals("client_credentials") && !grant.equals("password")) {
                    respond(exchange, 400, error("unsupported_grant_type", grant));
                } else {
                    // For the password grant the username becomes the subject and the password is
                    // never checked, whereas OAuth 2.0 has the server verify it.
                    respond(exchange, 200, issue(client, grant.equals("password") ? params.get("username") : client,
                            params));
                }
                return;
            case "/oauth2/introspect":
                if (!settings.get("admin").equals(basic)) {
                    respond(exchange, 401, error("invalid_client", "introspection needs the admin"));
                    return;
                }
                JsonObject claims = tokens.get(params.getOrDefault("token", ""));
                // A known token that is revoked or expired comes back with all its claims and
                // active false, whereas RFC 7662 asks that an inactive token's details be left
                // out.
                JsonObject answer = claims == null ? new JsonObject() : claims.deepCopy();
                answer.addProperty("active", claims != null && claims.get("active").getAsBoolean()
                        && claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis());
                respond(exchange, 200, answer);
                return;
            case "/oauth2/revoke":
                // Revocation asks for no client authentication here, unlike RFC 7009.
                JsonObject revoked = tokens.get(params.getOrDefault("token", ""));
                if (revoked != null) {
                    revoked.addProperty("active", false);
                }
                respond(exchange, 200, new JsonObject());
                return;
            case "/oauth2/userinfo":
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                JsonObject user = header == null ? null : tokens.get(header.replaceFirst("(?i)^Bearer ", ""));
                // Only the revoked flag is tested here, so an expired token still gets its
                // subject, whereas RFC 6750 answers an expired token with invalid_token.
                if (user == null || !user.get("active").getAsBoolean()) {
                    respond(exchange, 401, error("invalid_token", "the token is not active"));
                } else {
                    JsonObject info = new JsonObject();
                    info.add("sub", user.get("sub"));
                    respond(exchange, 200, info);
                }
                return;
            case "/oauth2/authorize":
                String redirect = params.get("redirect_uri");
                if (!"code".equals(params.get("response_type")) || redirect == null || params.get("client_id") == null) {
                    respond(exchange, 400, error("invalid_request", "response_type=code, client_id and redirect_uri"));
                    return;
                }
                // No user signs in here, and the code is neither stored nor redeemable, since the
                // token endpoint has no authorization_code grant.
                exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code="
                        + UUID.randomUUID() + (params.containsKey("state")
                        ? "&state=" + URLEncoder.encode(params.get("state"), StandardCharsets.UTF_8) : ""));
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            default:
                respond(exchange, 404, error("not_found", exchange.getRequestURI().getPath()));
        }
    }

    private JsonObject issue(String client, String subject, Map<String, String> params) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", settings.get("issuer"));
        claims.addProperty("sub", subject == null ? client : subject);
        claims.addProperty("aud", settings.get("audience"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("client_id", client);
        JsonObject application = new JsonObject();
        application.addProperty("id", client);
        application.addProperty("tier", params.getOrDefault("application_tier", "Unlimited"));
        claims.add("application", application);
        claims.addProperty("subscriptionTier", params.getOrDefault("subscription_tier", "Unlimited"));
        String token;
        if ("opaque".equals(params.get("token_format"))) {
            token = UUID.randomUUID().toString();
        } else {
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            String signingInput = encoder.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(signingKey);
            signer.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            token = signingInput + "." + encoder.encodeToString(signer.sign());
        }
        JsonObject kept = claims.deepCopy();
        kept.addProperty("active", true);
        tokens.put(token, kept);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        return answer;
    }

    private static String basicCredentials(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        return new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("error_description", description);
        return error;
    }

    private static void respond(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
