/*
 * Holds the saved locals of a suspended health check call in public fields named by index:
 * objects, strings, maps, an array and boolean flags. An int state says where execution picks up
 * again.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class healthCheckService__service_0_healthCheckFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public ObjectValue _3;
    public boolean _syn1;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _9;
    public String _10;
    public Object _11;
    public Object _13;
    public String _16;
    public ArrayValue _17;
    public MapValue _19;
    public String _21;
    public String _22;
    public ObjectValue _23;
    public ObjectValue _26;
    public Object _27;
    public Object _31;
    public boolean _32;
    public Object _34;
    public Object _36;
    public MapValue _37;
    public String _39;
    public Object _43;
    public boolean _44;
    public boolean _45;
    public ObjectValue _46;
    public ObjectValue _48;
    public boolean _53;
    public ObjectValue _58;
    public ObjectValue _59;
    public Object _62;
    public Object _64;
    public MapValue _66;
    public String _68;
    public Object _69;
    public String _70;
    public String _72;
    public Object _76;
    public Object _77;
    public boolean _81;
    public String _83;
    public String _84;
    public Object _85;
    public Object _87;
    /**
     * State is read back on resume to pick the branch to continue from, as the healthCheck
     * annotation functions do with their frames.
     */
    public int state;
}
