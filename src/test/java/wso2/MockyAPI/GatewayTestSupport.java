/*
 * Brings up, once, every service the gateway talks to in tests: an in-memory JMS broker,
 * EchoBackend, KeyManager, and one HTTP server that serves the revoked-token list and records
 * call-home posts. It then starts the gateway with arguments that point the shipped config at
 * those services. start must run before any other helper, because the ports, brokerUrl and args
 * are set only there. Tests share static state afterwards: revokedStore, callHomePosts and log are
 * changed by tests and read or filled by server and logger threads.
 */
package wso2.MockyAPI;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ballerina.config.config;

import jakarta.jms.Connection;
import jakarta.jms.Session;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

import standins.EchoBackend;
import standins.KeyManager;

/**
 * Starts, once for all tests, an embedded JMS broker, the echo backend and key manager stand-ins,
 * a revoked-token store and a call-home server, then the gateway through ___init.main with the
 * shipped config pointed at them; and gives the tests requests, tokens and the captured log.
 */
final class GatewayTestSupport {
    static int gatewayPort;
    static int metricsPort;
    static String brokerUrl;
    /**
     * Non-null means start has got past starting the services; it is also the base argument list
     * that reloadConfig extends.
     */
    static List<String> args;
    // What the revoked-token store serves; what the call-home server received.
    static volatile String revokedStore = "{}";
    static final List<String> callHomePosts = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled by the capture appender with the formatted text of every root-logger event, without
     * level or logger name.
     */
    static final List<String> log = Collections.synchronizedList(new ArrayList<>());
    static final HttpClient HTTP = HttpClient.newHttpClient();

    private GatewayTestSupport() {
    }

    /**
     * Synchronized, together with the args check, so that several test classes calling start share
     * one setup. args is assigned only after the broker and servers are up, so an exception before
     * that leaves args null and a later call starts over. An exception from ___init.main comes
     * after args is set, so it is not retried.
     */
    static synchronized void start() throws Exception {
        if (args != null) {
            return;
        }
        AbstractAppender capture = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                log.add(event.getMessage().getFormattedMessage());
            }
        };
        // The appender is started before it is attached, and updateLoggers makes loggers that
        // already exist pick up the new root configuration.
        capture.start();
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        context.getConfiguration().getRootLogger().addAppender(capture, Level.ALL, null);
        context.updateLoggers();

        // Not persistent and without JMX: messages live only in memory, and each test run starts
        // with an empty broker.
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the system choose the port. The connect string read here is what publish and
        // both JMS provider URLs in args use.
        brokerUrl = broker.addConnector("tcp://localhost:0").getPublishableConnectString();
        broker.start();
        int backendPort = freePort();
        EchoBackend.start(backendPort);
        int keyManagerPort = freePort();
        KeyManager.start(new String[] {"--port=" + keyManagerPort});
        HttpServer servers = HttpServer.create(new InetSocketAddress(0), 0);
        // The handler reads revokedStore on each request, so a value a test assigns is what the
        // next fetch receives; volatile makes the write visible to the server thread.
        servers.createContext("/revoked", exchange -> answer(exchange, revokedStore));
        // Records the posted body, then answers with a fixed message that ObservabilityTest
        // expects to find in log.
        servers.createContext("/callhome", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                callHomePosts.add(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            }
            answer(exchange, "{\"message\":\"A newer update is available\"}");
        });
        servers.start();
        String local = "http://localhost:" + servers.getAddress().getPort();
        gatewayPort = freePort();
        metricsPort = freePort();
        // Each --key=value pair overrides the config file. The MockyAPI production endpoint goes
        // to EchoBackend, both JMS listeners go to the embedded broker, the revocation store and
        // call-home URL go to the local server, and metrics go to metricsPort.
        args = List.of("--b7a.config.file=conf/micro-gw.conf",
                "--listenerConfig.httpPort=" + gatewayPort,
                "--MockyAPI__1_0_0_prod_endpoint_0=http://localhost:" + backendPort,
                "--keyManager.serverUrl=http://localhost:" + keyManagerPort,
                "--tokenRevocationConfig.realtime.enableRealtimeMessageRetrieval=true",
                "--tokenRevocationConfig.realtime.jmsConnectionProviderUrl=" + brokerUrl,
                "--tokenRevocationConfig.persistent.hostname=" + local + "/revoked",
                "--throttlingConfig.enableJmsListener=true",
                "--throttlingConfig.jmsConnectionProviderUrl=" + brokerUrl,
                "--etcd.enabled=true", "--etcd.timerInterval=300",
                "--b7a.observability.metrics.enabled=true",
                "--b7a.observability.metrics.port=" + metricsPort,
                "--callHome.enabled=true", "--callHome.url=" + local + "/callhome");
        ___init.main(args.toArray(new String[0]));
    }

    // Reloads the test config with the given keys changed, e.g. "--callHome.enabled=false".
    static void reloadConfig(String... overrides) {
        // Overrides come after the start arguments. Called with none, it reloads exactly the start
        // configuration, which is how tests restore it in a finally block.
        List<String> all = new ArrayList<>(args);
        all.addAll(List.of(overrides));
        config.load(all.toArray(new String[0]));
    }

    /**
     * Gives a fresh strand on its own Scheduler for each call, so tests can invoke module
     * functions outside the gateway's request handling.
     */
    static Strand strand() {
        return new Strand(new Scheduler());
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Always answers status 200 with the exact UTF-8 byte count as length; for example, the
        // default revokedStore {} sends 2 bytes.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Sends a request to the gateway; headers are name, value pairs.
    static HttpResponse<String> send(String method, String path, String body, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + gatewayPort + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Headers are read in pairs, so an odd count fails on headers[i + 1]. For example,
        // Authorization, Bearer x adds one header.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> callApi(String token) throws Exception {
        return send("GET", "/test/mock/1.0.0/items", null, "Authorization", "Bearer " + token);
    }

    // An access token from the gateway's /token, for a client with the given extra form fields.
    static String token(String client, String form) throws Exception {
        // form is appended as is, so it must start with &; for example, &token_format=opaque gives
        // grant_type=client_credentials&token_format=opaque. The client secret is always secret.
        HttpResponse<String> answer = send("POST", "/token", "grant_type=client_credentials" + form,
                "Authorization", "Basic " + base64(client + ":secret"),
                "Content-Type", "application/x-www-form-urlencoded");
        return JsonParser.parseString(answer.body()).getAsJsonObject().get("access_token").getAsString();
    }

    // Claims the key manager would issue: the right issuer and audience, an hour to live, a new jti.
    static JsonObject claims() {
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "http://localhost:9443/oauth2/token");
        claims.addProperty("sub", "tester");
        claims.addProperty("aud", "MockyAPI");
        // exp is in seconds: 4,000,000 ms becomes 4,000 s, plus 3,600 gives 7,600.
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        // A random jti per call gives each token its own key in the revoked-token map.
        claims.addProperty("jti", UUID.randomUUID().toString());
        return claims;
    }

    // A JWT with the claims, signed RS256 with the shipped key (or a key of its own when untrusted).
    static String jwt(JsonObject claims, boolean trusted) throws Exception {
        // Trusted: the PEM armour lines are removed, the MIME decoder skips line breaks, and the
        // rest is read as a PKCS#8 RSA key. Untrusted: a freshly generated key pair, so the
        // signature cannot match the shipped key.
        PrivateKey key = trusted ? KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(Files.readString(Paths.get("conf/key.pem"))
                        .replaceAll("-----[A-Z ]+-----", ""))))
                : KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // The header carries only alg. Header and claims joined by a dot form the signing input,
        // and the signature is appended as the third part.
        String input = encoder.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(key);
        signer.update(input.getBytes(StandardCharsets.US_ASCII));
        return input + "." + encoder.encodeToString(signer.sign());
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // Sends the JSON as a text message to the topic of the embedded broker.
    static void publish(String topic, JsonObject message) throws Exception {
        // Opens one connection per message and closes it in finally, even when send fails. The
        // session is non-transacted, so the message goes out on send.
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createProducer(session.createTopic(topic)).send(session.createTextMessage(message.toString()));
        } finally {
            connection.close();
        }
    }

    // Calls the API with the token until it answers the status, for at most five seconds.
    static int awaitStatus(String token, int status) throws Exception {
        int answer = 0;
        // The loop stops as soon as the status matches or five seconds pass. The first call always
        // happens unless status is 0, in which case 0 is returned without any call.
        for (long end = System.currentTimeMillis() + 5000; answer != status && System.currentTimeMillis() < end; ) {
            answer = callApi(token).statusCode();
            if (answer != status) {
                Thread.sleep(100);
            }
        }
        return answer;
    }

    // Sets (or, with a null value, deletes) a key in the etcd server at 127.0.0.1:2379.
    static void etcd(String key, String value) throws Exception {
        JsonObject request = new JsonObject();
        // The etcd v3 JSON API takes keys and values base64-encoded; a delete sends the key alone
        // to deleterange.
        request.addProperty("key", base64(key));
        if (value != null) {
            request.addProperty("value", base64(value));
        }
        HttpResponse<String> answer = HTTP.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:2379/v3/kv/"
                + (value == null ? "deleterange" : "put"))).POST(HttpRequest.BodyPublishers.ofString(request.toString()))
                .build(), HttpResponse.BodyHandlers.ofString());
        if (answer.statusCode() != 200) {
            throw new IOException("etcd answered " + answer.statusCode());
        }
    }
}
