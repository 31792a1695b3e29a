// Stand-in for the Ballerina standard library's http module: its record and object types.
package ballerina.http;

import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;

/**
 * Each type here carries only a name, with none of the fields and methods the http module declares
 * for it.
 */
public class ___init {
    public static final BRecordType $type$HttpServiceConfig = new BRecordType("HttpServiceConfig");
    public static final BRecordType $type$ServiceAuth = new BRecordType("ServiceAuth");
    public static final BRecordType $type$HttpResourceConfig = new BRecordType("HttpResourceConfig");
    public static final BRecordType $type$ResourceAuth = new BRecordType("ResourceAuth");
    public static final BRecordType $type$CorsConfig = new BRecordType("CorsConfig");
    // FilterContext: serviceName and resourceName of the request being filtered.
    public static final BRecordType $type$FilterContext = new BRecordType("FilterContext");
    public static final BObjectType $type$Request = new BObjectType("Request");
    public static final BObjectType $type$Response = new BObjectType("Response");
    public static final BObjectType $type$Caller = new BObjectType("Caller");
    public static final BObjectType $type$Client = new BObjectType("Client");
    public static final BObjectType $type$Listener = new BObjectType("Listener");
}
