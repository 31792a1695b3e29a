/*
 * A plain holder with no methods: twenty public fields of MapValue, ArrayValue, long, String and
 * boolean type keep a paused strand's values, under the name of the annotation builder ___init
 * uses for patch1a3aee0ebbdc4eb0a337856f34ba157f.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class $annot_func$4423Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public ArrayValue _5;
    public long _6;
    public String _7;
    public long _8;
    public String _10;
    public String _11;
    public String _13;
    public MapValue _14;
    public ArrayValue _16;
    public long _17;
    public String _18;
    public long _19;
    public String _20;
    public long _21;
    public boolean _22;
    public boolean _23;
    public ArrayValue _24;
    /**
     * Java starts a new frame at state 0.
     */
    public int state;
}
