/*
 * Public slots with no methods for handleExpectHeaderForMockyAPI__1_0_0: Object, ObjectValue,
 * boolean and String values, two _syn booleans, and an int state.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ObjectValue;

public class handleExpectHeaderForMockyAPI__1_0_0Frame {
    public Object _0;
    public boolean _syn0;
    public ObjectValue _1;
    public boolean _syn1;
    public ObjectValue _2;
    public boolean _4;
    public String _6;
    public Object _7;
    public Object _8;
    public boolean _11;
    public String _14;
    public Object _15;
    public Object _17;
    public int state;
}
