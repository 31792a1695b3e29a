/*
 * A plain holder with no methods: thirty-six public fields of Object, MapValue and String type
 * keep a paused strand's values; each Object field may hold any value or null, so code that reads
 * one must check or cast its type first.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class addTokenServicesFilterAnnotationFrame {
    public Object _0;
    public MapValue _1;
    public Object _3;
    public String _5;
    public Object _6;
    public String _7;
    public Object _8;
    public String _10;
    public Object _11;
    public String _13;
    public Object _14;
    public String _15;
    public Object _16;
    public String _18;
    public Object _19;
    public String _21;
    public Object _22;
    public String _23;
    public Object _24;
    public String _26;
    public Object _27;
    public String _29;
    public Object _30;
    public String _31;
    public Object _32;
    public String _34;
    public Object _35;
    public String _37;
    public Object _38;
    public String _39;
    public Object _40;
    public String _42;
    public String _45;
    public Object _46;
    public String _47;
    public Object _48;
    /**
     * Java starts a new frame at state 0, with every other field null.
     */
    public int state;
}
