/*
 * Holds main's locals while its strand is suspended: one public slot per saved local, typed like
 * that local, plus state, the step number to resume at. main fills every slot before pushing the
 * frame and reads every slot back after popping it.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;

public class mainFrame {

	public Object _0;
	public Object _1;
	public boolean _2;
	public String _3;
	public String _4;
	public boolean _5;
	public boolean _7;
	public String _8;
	public String _9;
	public boolean _10;
	public Object _12;
	public Object _13;
	/**
	 * Slots such as this one hold main's 0/1 int flags as booleans.
	 */
	public boolean _16;
	public String _18;
	public String _19;
	public ErrorValue _20;
	public Object _22;
	public Object _24;
	public Object _25;
	public Object _26;
	public Object _27;
	public MapValue _28;
	public boolean _30;
	public String _32;
	public String _33;
	public String _34;
	public String _35;
	public boolean _37;
	public String _38;
	public String _39;
	public boolean _40;
	public String _43;
	public boolean _44;
	public FutureValue _45;
	public boolean _47;
	public String _49;
	public boolean _50;
	public FutureValue _54;
	public Object _57;
	public Object _58;
	public FutureValue _59;
	/**
	 * The step number that main's switch uses on resume.
	 */
	public int state;
}
