/*
 * Holds a boolean, eleven strings and an int state in public fields, with no methods.
 */
package wso2.gateway;

public class readPasswordFrame {
    public String _0;
    public boolean _syn0;
    public String _1;
    public String _2;
    public String _3;
    public String _4;
    public String _6;
    public String _7;
    public String _8;
    public String _9;
    public String _10;
    public String _11;
    public int state;
}
