// Stand-in for the Ballerina standard library's http module: the HttpResourceConfig record.
package ballerina.http;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$HttpResourceConfig<K, V> extends MapValueImpl<K, V> {

    public $value$HttpResourceConfig(BType type) {
        super(type);
    }

    // No field of this record has a default.
    public static void $init(Strand strand, MapValue record) {
    }
}
