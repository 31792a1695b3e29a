/*
 * Holds saved locals, a map and a boolean, plus the resume state.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;

public class initiatePersistentRevokedTokenRetrievalFrame {
    public Object _0;
    public boolean _syn0;
    public MapValue _1;
    public int state;
}
