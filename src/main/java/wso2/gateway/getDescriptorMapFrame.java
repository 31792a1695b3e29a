/*
 * Holds one map value and an int state in public fields, with no methods.
 */
package wso2.gateway;

import org.ballerinalang.jvm.values.MapValue;

public class getDescriptorMapFrame {
    public MapValue _0;
    public int state;
}
