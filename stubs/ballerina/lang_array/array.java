// Stand-in for the Ballerina lang.array library.
package ballerina.lang_array;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class array {

    public static long length(Strand strand, ArrayValue arr, boolean arrIsSet) {
        return arr.size();
    }
}
