// Stand-in for the Ballerina standard library's http module: an inbound or outbound request.
// Its fields "method" and "rawPath" (path and query) are read with get.
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;

public class $value$Request extends HttpMessage {

    public $value$Request(String method, String rawPath) {
        super(___init.$type$Request);
        set("method", method);
        set("rawPath", rawPath);
    }

    public boolean expects100Continue() {
        return "100-continue".equalsIgnoreCase(getHeader("Expect"));
    }

    @Override
    public Object call(Strand strand, String funcName, Object... args) {
        if ("expects100Continue".equals(funcName)) {
            return expects100Continue();
        }
        return super.call(strand, funcName, args);
    }
}
