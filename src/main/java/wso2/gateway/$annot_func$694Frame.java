/*
 * Only public fields, no methods: two maps, an object, a flag, a string and an int.
 */
package wso2.gateway;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$694Frame {
    public MapValue _0;
    public MapValue _1;
    public Object _3;
    public boolean _4;
    public String _6;
    public int state;
}
