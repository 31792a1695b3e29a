/*
 * Public slots with no methods for $annot_func$4425, whose returned map is stored as the
 * authorizeResource function's annotations.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$4425Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public String _7;
    public MapValue _8;
    public boolean _10;
    public String _12;
    public String _15;
    public String _18;
    public int state;
}
