/*
 * Holds the suspended state of FlagValueProvider.lockWithRetry, namely its step number, output
 * stream and offset, and re-enters that method with itself on resumption.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.coroutines.Continuation;

public final class FileWriteContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public FileOutputStream outputStream;
    public long offset;

    public FileWriteContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;

        // Sets the sign bit while keeping the low bits, marking this object as being resumed.
        state |= Integer.MIN_VALUE;

        return FlagValueProvider.lockWithRetry(null, this);
    }
}
