// Stand-in for the Ballerina standard library's http module: the ServiceAuth record.
package ballerina.http;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ServiceAuth<K, V> extends MapValueImpl<K, V> {

    public $value$ServiceAuth(BType type) {
        super(type);
    }

    // Sets the fields that have defaults.
    public static void $init(Strand strand, MapValue record) {
        MapUtils.handleMapStore(record, "enabled", Boolean.TRUE);
    }
}
