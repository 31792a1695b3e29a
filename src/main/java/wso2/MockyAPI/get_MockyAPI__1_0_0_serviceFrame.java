/*
 * Public slots with no methods for get_MockyAPI__1_0_0_service: an Object, an ArrayValue,
 * alternating long and String fields, another Object and an int state.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;

public class get_MockyAPI__1_0_0_serviceFrame {
    public Object _0;
    public ArrayValue _1;
    public long _3;
    public String _4;
    public long _5;
    public String _6;
    public long _7;
    public String _8;
    public long _9;
    public String _10;
    public long _11;
    public String _12;
    public long _13;
    public long _15;
    public long _17;
    public String _19;
    public Object _22;
    public int state;
}
