/*
 * The same frame shape as mainFrame, holding one Object slot and state.
 */
package wso2.MockyAPI;

public class revokeService__service_3_$__init$Frame {

	public Object _1;
	public int state;
}
