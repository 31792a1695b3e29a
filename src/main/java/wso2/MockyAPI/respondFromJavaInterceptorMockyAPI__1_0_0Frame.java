/*
 * A plain field holder with the same layout as mainFrame: public slots named by number and typed
 * as the values they hold, plus an int state. As in mainFrame, the numbers have gaps, so a slot
 * number is not a position.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class respondFromJavaInterceptorMockyAPI__1_0_0Frame {

	public boolean _0;
	public MapValue _1;
	public boolean _syn0;
	public ObjectValue _2;
	public boolean _syn1;
	public boolean _3;
	public boolean _5;
	public boolean _6;
	public MapValue _7;
	public String _9;
	public String _10;
	public boolean _11;
	public MapValue _13;
	public String _15;
	public String _16;
	public boolean _17;
	public boolean _20;
	public MapValue _21;
	public String _23;
	public String _24;
	public Object _25;
	public ObjectValue _26;
	public MapValue _28;
	public String _30;
	public String _31;
	public Object _32;
	public Object _33;
	public boolean _37;
	public String _40;
	public Object _41;
	public Object _43;
	public int state;
}
