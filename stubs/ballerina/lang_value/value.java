// Stand-in for the Ballerina lang.value library.
package ballerina.lang_value;

import org.ballerinalang.jvm.scheduling.Strand;

public class value {

    public static String toString(Strand strand, Object v, boolean vIsSet) {
        return v == null ? "" : v.toString();
    }
}
