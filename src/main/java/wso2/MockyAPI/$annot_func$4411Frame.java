/*
 * A plain holder with no methods: twenty public fields of MapValue, String, boolean, ArrayValue
 * and long type keep a paused strand's values, under the name of the builder of apiKeyService's
 * annotations in ___init.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class $annot_func$4411Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public String _7;
    public MapValue _8;
    public boolean _10;
    public String _12;
    public ArrayValue _13;
    public long _14;
    public String _15;
    public long _16;
    public ArrayValue _17;
    public String _19;
    public String _22;
    public String _25;
    public MapValue _26;
    public boolean _28;
    public String _30;
    public String _33;
    /**
     * Java starts a new frame at state 0.
     */
    public int state;
}
