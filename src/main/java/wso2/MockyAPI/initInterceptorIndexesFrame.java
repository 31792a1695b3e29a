/*
 * Holds two saved values and the resume state of a suspended call.
 */
package wso2.MockyAPI;

public class initInterceptorIndexesFrame {
    public Object _0;
    public Object _1;
    public int state;
}
