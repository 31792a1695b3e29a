// Stand-in for the Ballerina standard library's http module: the CorsConfig record.
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$CorsConfig<K, V> extends MapValueImpl<K, V> {

    public $value$CorsConfig(BType type) {
        super(type);
    }

    // Sets the fields that have defaults.
    public static void $init(Strand strand, MapValue record) {
        MapUtils.handleMapStore(record, "allowCredentials", Boolean.FALSE);
        MapUtils.handleMapStore(record, "maxAge", -1L);
    }
}
