package wso2.gateway;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The Resource annotation: the auth providers and security options of one resource.
 */
public class $value$ResourceConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$ResourceConfiguration(BType type) {
        super(type);
    }

    // No field of this record has a default.
    public static void $init(Strand strand, MapValue record) {
    }
}
