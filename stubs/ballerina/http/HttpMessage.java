// Stand-in for the Ballerina standard library's http module: what a request and a response share,
// their headers and their body.
package ballerina.http;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.values.AbstractObjectValue;

public abstract class HttpMessage extends AbstractObjectValue {
    public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public byte[] body = new byte[0];

    protected HttpMessage(BObjectType type) {
        super(type);
    }

    public synchronized void setHeader(String name, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        headers.put(name, values);
    }

    public synchronized String getHeader(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public synchronized void removeHeader(String name) {
        headers.remove(name);
    }

    public void setPayload(String payload, String contentType) {
        body = payload.getBytes(StandardCharsets.UTF_8);
        setHeader("Content-Type", contentType);
    }

    // The header and payload methods of both messages; each argument is followed by its isSet flag.
    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "setHeader":
                setHeader((String) args[0], (String) args[2]);
                return null;
            case "getHeader":
                return getHeader((String) args[0]);
            case "removeHeader":
                removeHeader((String) args[0]);
                return null;
            // Ballerina's setTextPayload and setJsonPayload take an optional content type after
            // the payload, but here args[2] is ignored and text/plain or application/json is
            // always set.
            case "setTextPayload":
                setPayload((String) args[0], "text/plain");
                return null;
            case "setJsonPayload":
                setPayload((String) args[0], "application/json");
                return null;
            // Any other http method, getJsonPayload among them, panics here.
            default:
                throw noSuchMethod(funcName);
        }
    }
}
