/*
 * Trims PCM audio by dropping a set number of frames at the start of the stream and holding back a
 * set number of bytes at the end. queueInput first skips bytes until remainingTrimmingFrameCount
 * reaches zero. It then keeps the newest trimEndFrames * bytesPerFrame bytes in buffer and emits
 * only the older bytes that overflow it. onConfigure arms drainingResampler, and the next onFlush
 * uses it to size buffer and reset the start-skip count. On end of stream, any bytes still held
 * are either counted and discarded (when drainingResampler is still set) or released by getOutput.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AudioResampler extends BaseAudioProcessor {
    public byte[] buffer;
    public int bufferedOutputLength;
    public boolean drainingResampler;
    public long outputFrameCount;
    public int remainingTrimmingFrameCount;
    public int trimEndFrames;
    public int trimStartFrames;

    @Override
    public final boolean isEnded() {
        // The processor only counts as ended once the held-back tail has been handed out by
        // getOutput.
        return super.isEnded() && this.bufferedOutputLength == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // After the base class reports end of stream, whatever is still held in buffer becomes one
        // final output buffer and the held count drops to zero.
        if (super.isEnded() && this.bufferedOutputLength > 0) {
            replaceOutputBuffer(this.bufferedOutputLength).put(this.buffer, 0, this.bufferedOutputLength).flip();
            this.bufferedOutputLength = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int iPosition = byteBuffer.position();
        int iLimit = byteBuffer.limit();
        int i = iLimit - iPosition;
        if (i == 0) {
            return;
        }
        // remainingTrimmingFrameCount holds a byte count (onFlush sets it to frames times
        // bytesPerFrame), so this skips at most that many input bytes; the skipped bytes are added
        // to outputFrameCount as whole frames.
        int iMin = Math.min(i, this.remainingTrimmingFrameCount);
        this.outputFrameCount += iMin / this.inputFormat.bytesPerFrame;
        this.remainingTrimmingFrameCount -= iMin;
        byteBuffer.position(iPosition + iMin);
        // If the start trim still needs more bytes, this input was fully consumed by skipping and
        // nothing is output.
        if (this.remainingTrimmingFrameCount > 0) {
            return;
        }
        int i2 = i - iMin;
        // length is how far the held bytes plus new bytes overflow the hold-back capacity, and so
        // how many bytes can be released. Example with bytesPerFrame 4 and trimEndFrames 2
        // (capacity 8): with 8 bytes held and 12 new, length is 12, so all 8 held bytes plus the
        // first 4 new ones go out and the last 8 new bytes are kept.
        int length = (this.bufferedOutputLength + i2) - this.buffer.length;
        ByteBuffer byteBufferReplaceOutputBuffer = replaceOutputBuffer(length);
        // The oldest bytes leave first: up to length bytes come from the front of buffer, and only
        // the remainder is taken from the input.
        int fromEnd = AnalyticsKeys.constrain(length, 0, this.bufferedOutputLength);
        byteBufferReplaceOutputBuffer.put(this.buffer, 0, fromEnd);
        int fromInput = AnalyticsKeys.constrain(length - fromEnd, 0, i2);
        // The limit is narrowed temporarily so that put copies exactly fromInput bytes, then
        // restored so the rest can be read into buffer.
        byteBuffer.limit(byteBuffer.position() + fromInput);
        byteBufferReplaceOutputBuffer.put(byteBuffer);
        byteBuffer.limit(iLimit);
        int i3 = i2 - fromInput;
        // Example with 8 held, 3 new and capacity 8: fromEnd is 3, so the 5 surviving held bytes
        // shift to the front and the 3 new bytes are appended, refilling buffer to 8.
        int i4 = this.bufferedOutputLength - fromEnd;
        this.bufferedOutputLength = i4;
        byte[] bArr = this.buffer;
        System.arraycopy(bArr, fromEnd, bArr, 0, i4);
        byteBuffer.get(this.buffer, this.bufferedOutputLength, i3);
        this.bufferedOutputLength += i3;
        byteBufferReplaceOutputBuffer.flip();
    }

    @Override
    public final void onQueueEndOfStream() {
        // Only while drainingResampler is still set (no flush since configure), the held tail is
        // counted as trimmed frames and dropped instead of being output.
        if (this.drainingResampler) {
            int i = this.bufferedOutputLength;
            if (i > 0) {
                this.outputFrameCount += i / this.inputFormat.bytesPerFrame;
            }
            this.bufferedOutputLength = 0;
        }
    }

    @Override
    public final void onFlush() {
        if (this.drainingResampler) {
            this.drainingResampler = false;
            int bytesPerFrame = this.inputFormat.bytesPerFrame;
            // Flushing after a configure reallocates the hold-back buffer and rearms the start
            // skip in bytes for the current bytesPerFrame; a plain flush only empties the held
            // bytes.
            this.buffer = new byte[this.trimEndFrames * bytesPerFrame];
            this.remainingTrimmingFrameCount = this.trimStartFrames * bytesPerFrame;
        }
        this.bufferedOutputLength = 0;
    }

    @Override
    public final void onReset() {
        this.buffer = AnalyticsKeys.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final long getDurationUs(long input) {
        long trimmedFrames = this.trimEndFrames + this.trimStartFrames;
        // Both trims are converted to microseconds at the input sample rate and subtracted, with
        // the result clamped at zero so short inputs never give a negative duration.
        return Math.max(0L, input - AnalyticsKeys.framesToDurationUs(this.inputFormat.sampleRate, trimmedFrames));
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessingException {
        // Only linear PCM is accepted, because trimming counts whole frames of bytesPerFrame
        // bytes.
        if (!AnalyticsKeys.isLinearPcm(inputAudioFormat.encoding)) {
            throw new AudioProcessingException(inputAudioFormat);
        }
        this.drainingResampler = true;
        // With no trimming in either direction, the processor returns AudioFormat.NOT_SET rather
        // than the input format.
        if (this.trimStartFrames == 0 && this.trimEndFrames == 0) {
            return AudioFormat.NOT_SET;
        }
        return inputAudioFormat;
    }
}
