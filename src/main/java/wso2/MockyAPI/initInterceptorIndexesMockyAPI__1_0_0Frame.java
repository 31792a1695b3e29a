/*
 * Holds one saved value and the resume state of a suspended call.
 */
package wso2.MockyAPI;

public class initInterceptorIndexesMockyAPI__1_0_0Frame {
    public Object _0;
    public int state;
}
