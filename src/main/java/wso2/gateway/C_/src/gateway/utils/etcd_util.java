package wso2.gateway.C_.src.gateway.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ballerina.config.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Endpoint URLs kept in etcd. Each registered etcd key has its URL in the etcd URL map; the poll
 * task marks a key in the url-changed map when its URL moves, so the next request re-reads it.
 */
public class etcd_util {
    private static final Logger log = LogManager.getLogger("wso2.gateway");
    private static final MapValue urlChangedMap = new MapValueImpl<>(new BMapType(BTypes.typeBoolean));
    private static final MapValue etcdUrlsMap = new MapValueImpl<>(new BMapType(BTypes.typeString));
    private static ScheduledExecutorService pollTask;

    public static MapValue getUrlChangedMap(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return urlChangedMap;
    }

    public static MapValue getEtcdUrlsMap(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        return etcdUrlsMap;
    }

    /**
     * Registers the etcd key configured under etcdRef. With etcd.enabled, reads the key's URL
     * from etcd, keeps it and starts the task that polls every etcd.timerInterval millis. Returns
     * the URL to send to: the one in etcd, else the one configured under defaultUrlRef, else
     * defaultUrl.
     */
    public static String etcdSetup(Strand strand, String etcdRef, boolean etcdRefIsSet, String defaultUrlRef,
            boolean defaultUrlRefIsSet, String defaultUrl, boolean defaultUrlIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String configuredUrl = utils.retrieveConfig(strand, defaultUrlRef, true, defaultUrl, true);
        String etcdKey = utils.retrieveConfig(strand, etcdRef, true, "", true);
        if (!config.getAsBoolean(strand, "etcd.enabled", true, false, true) || etcdKey.isEmpty()) {
            return configuredUrl;
        }
        String url = etcdLookup(strand, etcdKey, true);
        MapUtils.handleMapStore(etcdUrlsMap, etcdKey, url == null ? "" : url);
        MapUtils.handleMapStore(urlChangedMap, etcdKey, false);
        synchronized (etcd_util.class) {
            if (pollTask == null) {
                long interval = config.getAsInt(strand, "etcd.timerInterval", true, 10000L, true);
                pollTask = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "etcd-poll");
                    thread.setDaemon(true);
                    return thread;
                });
                pollTask.scheduleWithFixedDelay(() -> pollEtcdKeys(strand), interval, interval, TimeUnit.MILLISECONDS);
            }
        }
        log.info("etcd key {} gives {}", etcdKey, url);
        return url == null ? configuredUrl : url;
    }

    // Marks each registered key whose URL in etcd differs from the one kept.
    private static void pollEtcdKeys(Strand strand) {
        for (Object key : etcdUrlsMap.keySet().toArray()) {
            String url = etcdLookup(strand, (String) key, true);
            String current = url == null ? "" : url;
            if (!current.equals(etcdUrlsMap.get(key))) {
                MapUtils.handleMapStore(etcdUrlsMap, key, current);
                MapUtils.handleMapStore(urlChangedMap, key, true);
                log.info("etcd key {} changed to {}", key, current);
            }
        }
    }

    // The value of one etcd key, or null when it is not set or etcd cannot be reached.
    public static String etcdLookup(Strand strand, String key, boolean keyIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Map<String, String> values = etcdRange(strand, key, true, null, false);
        return values == null ? null : values.get(key);
    }

    /**
     * The keys and values that etcd's JSON API (POST etcd.url/v3/kv/range) holds from key up
     * to rangeEnd (key alone when rangeEnd is null); null when etcd cannot be reached.
     */
    public static Map<String, String> etcdRange(Strand strand, String key, boolean keyIsSet, String rangeEnd,
            boolean rangeEndIsSet) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String etcdUrl = config.getAsString(strand, "etcd.url", true, "http://127.0.0.1:2379", true);
        JsonObject range = new JsonObject();
        range.addProperty("key", encode(key));
        if (rangeEnd != null) {
            range.addProperty("range_end", encode(rangeEnd));
        }
        try {
            JsonObject answer = utils.sendJsonRequest(etcdUrl + "/v3/kv/range", range.toString()).getAsJsonObject();
            Map<String, String> values = new LinkedHashMap<>();
            if (answer.has("kvs")) {
                for (JsonElement kv : answer.getAsJsonArray("kvs")) {
                    JsonObject entry = kv.getAsJsonObject();
                    values.put(decode(entry.get("key").getAsString()),
                            entry.has("value") ? decode(entry.get("value").getAsString()) : "");
                }
            }
            return values;
        } catch (Exception e) {
            utils.printError(strand, "etcd", true, "Error reading etcd at " + etcdUrl, true,
                    BallerinaErrors.createError("{wso2/gateway}EtcdError", e.toString()), true);
            return null;
        }
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
    }
}
