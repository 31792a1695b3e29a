// Stand-in for the Ballerina standard library's runtime module: its record types.
package ballerina.runtime;

import org.ballerinalang.jvm.types.BRecordType;

public class ___init {
    // Principal: userId, username, claims and scopes of the authenticated user.
    public static final BRecordType $type$Principal = new BRecordType("Principal");
}
