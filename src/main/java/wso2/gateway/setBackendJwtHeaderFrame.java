/*
 * A plain holder with public fields for the strand's working values (booleans, strings, maps,
 * object values and untyped values) plus an int state. It has no methods, so whatever suspends and
 * resumes the strand must fill and read these fields itself.
 */
package wso2.gateway;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class setBackendJwtHeaderFrame {
    public boolean _0;
    public boolean _syn0;
    public String _1;
    public boolean _syn1;
    public ObjectValue _2;
    public boolean _syn2;
    public Object _3;
    public Object _4;
    public MapValue _6;
    public String _7;
    public boolean _8;
    public Object _10;
    public MapValue _12;
    public String _14;
    public boolean _15;
    public boolean _16;
    public MapValue _19;
    public String _21;
    public boolean _22;
    public String _25;
    public String _26;
    public Object _27;
    public String _30;
    public Object _31;
    public MapValue _32;
    public String _34;
    public Object _35;
    public String _36;
    public Object _37;
    public int state;
}
