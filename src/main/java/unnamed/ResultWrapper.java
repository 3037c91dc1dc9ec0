/*
 * Serializable box for either a success value or a Failure, with equality based on the value. A
 * stored Failure marks the failed case; any other value, null included, counts as success.
 */
package unnamed;

import java.io.Serializable;

public final class ResultWrapper implements Serializable {

    public static final int emptyFlag;
    public final Object value;

    static {
        emptyFlag = 0;
        new ResultCompanion(null);
    }

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw stored value, not a wrapper, and returns the Failure's exception, or null for
     * any other value.
     */
    public static final Throwable exceptionOrNull(Object resultWrapper) {
        Throwable exception;
        if (resultWrapper instanceof Failure) {
            exception = ((Failure) resultWrapper).exception;
        } else {
            exception = null;
        }

        return exception;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof ResultWrapper && Intrinsics.areEqual(this.value, ((ResultWrapper) other).value)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        Object v = this.value;
        return v == null ? 0 : v.hashCode();
    }

    @Override
    public final String toString() {
        Object v = this.value;
        if (v instanceof Failure) {
            return ((Failure) v).toString();
        } else {
            // A value of 5 prints as Success(5), and null prints as Success(null).
            return "Success(" + v + ")";
        }
    }
}
