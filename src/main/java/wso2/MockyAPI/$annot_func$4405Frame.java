/*
 * Public slots with no methods for $annot_func$4405, whose returned map becomes the health check
 * service type's annotations.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$4405Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public MapValue _8;
    public MapValue _19;
    public int state;
}
