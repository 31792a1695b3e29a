/*
 * Holds one saved value and the resume state of a suspended call.
 */
package wso2.MockyAPI;

public class healthCheckService__service_0_$__init$Frame {
    public Object _1;
    public int state;
}
