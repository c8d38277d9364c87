/*
 * Checked exception for a failed audio output write. It keeps the numeric error code, which also
 * goes into the message, and a flag saying whether the failure is recoverable.
 */
package unnamed;

public final class AudioWriteException extends Exception {

    public final boolean recoverable;

    public AudioWriteException(int errorCode, boolean recoverable) {
        super(CommonUtils3.concatIntToString(errorCode, "AudioOutput write failed: "));
        this.recoverable = recoverable;
        this.errorCode = errorCode;
    }

    public final int errorCode;
}
