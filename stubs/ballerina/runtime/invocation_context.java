// Stand-in for the Ballerina standard library's runtime module: the invocation context of the
// current strand.
package ballerina.runtime;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class invocation_context {

    public static MapValue getInvocationContext(Strand strand) {
        return strand.invocationContext;
    }
}
