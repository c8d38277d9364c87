/*
 * Base for audio processors that keeps the configured input and output formats and one pending
 * output buffer. Subclasses compute the output format in onConfigure. They get a buffer to fill
 * from replaceOutputBuffer, which also makes it the pending output, and getOutput hands that
 * buffer out once. flush and reset clear the pending output and the end flag, and reset also
 * returns every format to NOT_SET and drops the buffer; both then call their subclass hooks.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class p31 implements xs0 {

    public us0 inputFormat;
    public boolean isEnded;

    public us0 outputFormat;

    public us0 pendingInputFormat;

    public us0 pendingOutputFormat;

    public ByteBuffer pendingOutput = EMPTY_BUFFER;

    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    public p31() {
        us0 audioFormat = us0.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
    }

    @Override
    public final us0 configure(us0 audioFormat) throws AudioProcessingException {
        this.inputFormat = audioFormat;
        us0 onConfigure = onConfigure(audioFormat);
        this.outputFormat = onConfigure;
        // The processor counts as active only if onConfigure returned a format other than NOT_SET;
        // an inactive processor reports NOT_SET to the caller.
        return isActive() ? onConfigure : us0.NOT_SET;
    }

    @Override
    public final void flush(AudioFlushRequest audioFlushRequest) {
        this.pendingOutput = EMPTY_BUFFER;
        this.isEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.pendingOutput;
        this.pendingOutput = EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != us0.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Reports ended only after queueEndOfStream and once getOutput has taken the last pending
        // buffer.
        return this.isEnded && this.pendingOutput == EMPTY_BUFFER;
    }

    public abstract us0 onConfigure(us0 audioFormat) throws AudioProcessingException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override
    public final void queueEndOfStream() {
        this.isEnded = true;
        onQueueEndOfStream();
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // Reuses the current buffer when it is large enough, clearing it so position is 0 and
        // limit is its full capacity; otherwise it allocates a direct native-order buffer of
        // exactly size bytes. With capacity 4096, size 8192 allocates anew, while size 1024 reuses
        // the 4096 buffer.
        if (this.outputBuffer.capacity() < size) {
            this.outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.outputBuffer).clear();
        }
        this.pendingOutput = this.outputBuffer;
        return this.outputBuffer;
    }

    @Override
    public final void reset() {
        this.pendingOutput = EMPTY_BUFFER;
        this.isEnded = false;
        this.outputBuffer = EMPTY_BUFFER;
        us0 audioFormat = us0.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        onReset();
    }
}
