/*
 * Tracking point for an error: its value is always null, and toString appends the error code and
 * message.
 */
package com.sigmob.sdk.common.mta;

public class PointEntitySigmobError extends PointEntitySigmob {
    private final int code;
    private final String message;

    public PointEntitySigmobError(String event, int code, String message) {
        super(event, null);
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return super.toString() + " error_code=" + code + " error_message=" + message;
    }
}
