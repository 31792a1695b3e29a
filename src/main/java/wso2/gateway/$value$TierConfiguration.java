package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The RateLimit annotation: the throttling policy of one resource.
 */
public class $value$TierConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$TierConfiguration(BType type) {
        super(type);
    }

    // No field of this record has a default.
    public static void $init(Strand strand, MapValue record) {
    }
}
