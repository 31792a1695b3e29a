package wso2.gateway;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * The Filters annotation: skipAll turns every gateway filter off for a service.
 */
public class $value$FilterConfiguration<K, V> extends MapValueImpl<K, V> {

    public $value$FilterConfiguration(BType type) {
        super(type);
    }

    // Sets the fields that have defaults.
    public static void $init(Strand strand, MapValue record) {
        MapUtils.handleMapStore(record, "skipAll", Boolean.FALSE);
    }
}
