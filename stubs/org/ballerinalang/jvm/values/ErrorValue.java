// Stand-in for the Ballerina runtime: an error value with its reason and details.
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {
    private final String reason;
    private final Object details;

    public ErrorValue(String reason, Object details) {
        super(details == null ? reason : reason + " " + details);
        this.reason = reason;
        this.details = details;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }
}
