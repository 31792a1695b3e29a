/*
 * Public slots with no methods for $annot_func$4413, whose returned map becomes the user info
 * service type's annotations; fields stay null, false or zero until assigned.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$4413Frame {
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
    public MapValue _19;
    public boolean _21;
    public String _23;
    public String _26;
    public int state;
}
