package wso2.gateway;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved while the strand is paused; state marks the resume point.
 */
public class getDescriptorMapFrame {
    public MapValue _0;
    public MapValue _1;
    public String _3;
    public String _5;
    public String _6;
    public String _8;
    public int state;
}
