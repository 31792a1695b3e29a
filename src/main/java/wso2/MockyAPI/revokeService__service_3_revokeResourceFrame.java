/*
 * A plain field holder with the same layout as mainFrame: public slots named by number, typed
 * Object, ObjectValue, MapValue, ArrayValue, String or boolean, plus an int state. The numbers
 * skip wherever no slot exists, so a slot number is not a count or a position. The _syn0 and _syn1
 * booleans sit among the numbered slots.
 */
package wso2.MockyAPI;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class revokeService__service_3_revokeResourceFrame {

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
	public Object _59;
	public ObjectValue _60;
	public Object _62;
	public String _64;
	public String _66;
	public String _67;
	public String _69;
	public String _70;
	public ObjectValue _73;
	public ObjectValue _74;
	public Object _77;
	public boolean _79;
	public String _83;
	public String _84;
	public Object _85;
	public Object _87;
	public ObjectValue _88;
	public ObjectValue _89;
	public Object _92;
	public Object _94;
	public MapValue _96;
	public String _98;
	public Object _99;
	public String _100;
	public String _102;
	public Object _106;
	public Object _108;
	public boolean _112;
	public String _114;
	public String _115;
	public Object _116;
	public Object _118;
	/**
	 * As in mainFrame, state holds the step number and is kept apart from the numbered slots.
	 */
	public int state;
}
