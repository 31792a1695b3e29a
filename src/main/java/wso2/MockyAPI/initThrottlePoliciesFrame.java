/*
 * Holds saved locals, two of them futures, plus the resume state.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.FutureValue;

public class initThrottlePoliciesFrame {
    public Object _0;
    public FutureValue _1;
    public FutureValue _4;

    public int state;
}
