/*
 * A plain holder with no methods: twenty-one public fields of String, boolean, MapValue and Object
 * type keep a paused strand's values, each of the String fields _0 to _3 followed by a boolean
 * _syn field.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class getUrlOfEtcdKeyForReInitMockyAPI__1_0_0Frame {
    public String _0;
    public boolean _syn0;
    public String _1;
    public boolean _syn1;
    public String _2;
    public boolean _syn2;
    public String _3;
    public boolean _syn3;
    public String _4;
    public String _5;
    public String _9;
    public MapValue _10;
    public Object _12;
    public boolean _13;
    public String _15;
    public MapValue _17;
    public String _19;
    public Object _23;
    public String _25;
    public boolean _26;
    public String _30;
    /**
     * Java starts a new frame at state 0.
     */
    public int state;
}
