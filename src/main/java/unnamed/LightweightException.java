/*
 * Holds one shared exception instance. The static block creates it once and sets the base class's
 * shared stack trace on it.
 */
package unnamed;

public final class LightweightException extends LightweightExceptionBase {
    public static final LightweightException INSTANCE;

    static {
        LightweightException lightweightException = new LightweightException();
        INSTANCE = lightweightException;
        lightweightException.setStackTrace(LightweightExceptionBase.SHARED_STACK_TRACE);
    }
}
