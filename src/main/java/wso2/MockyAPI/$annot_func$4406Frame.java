/*
 * Public slots with no methods for $annot_func$4406, whose returned map becomes the MockyAPI 1.0.0
 * service type's annotations; every field stays null, zero or false until something assigns it.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$4406Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public String _7;
    public MapValue _8;
    public ArrayValue _10;
    public long _11;
    public String _12;
    public long _13;
    public String _14;
    public long _15;
    public boolean _16;
    public boolean _17;
    public ArrayValue _18;
    public int state;
}
