package unnamed;

import kotlin.Result;

/**
 * The static side of kotlin.Result for Java callers: its exceptionOrNull is compiled under a
 * mangled name that Java can't call.
 */
public final class ResultValue {
    public static final ResultCompanion Companion = new ResultCompanion(null);

    private ResultValue() {
    }

    /** The failure's exception when result is a failed Result value, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
