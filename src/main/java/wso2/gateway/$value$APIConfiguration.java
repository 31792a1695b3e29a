package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The API annotation: name, version, publisher, tier, authorization header and auth providers of an API.
 */
public class $value$APIConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$APIConfiguration(BType type) {
        super(type);
    }

    // No field of this record has a default.
    public static void $init(Strand strand, MapValue record) {
    }
}
