/*
 * Only public fields, no methods: three maps, a string and an int.
 */
package wso2.gateway;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$691Frame {
    public MapValue _0;
    public MapValue _1;
    public MapValue _3;
    public String _5;
    public int state;
}
