/*
 * Converts each queued input buffer to encoding 2, the output encoding that onConfigure reports
 * for every accepted input. queueInput switches twice on the same pending encoding: the first pass
 * sizes the output buffer from the input byte count, and the second writes the samples. A new
 * encoding therefore needs a case in both switches and in the onConfigure list. Input that is
 * already in encoding 2 gets NOT_SET from onConfigure instead of a format, and any unlisted
 * encoding is rejected there.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts PCM audio in the other supported encodings to 16-bit little-endian integer PCM.
 */
public final class AudioFormatConverter extends PcmAudioProcessorBase {

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // All reads are absolute, from position up to limit, so the loops leave the input's
        // position unchanged until the whole buffer is marked consumed after the second switch.
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;

        // Output is two bytes per input sample. For example, 12 bytes of 3-byte samples give (12 /
        // 3) * 2 = 8 bytes, 12 bytes of 1-byte samples give 24, and 16 bytes of 8-byte doubles
        // give 4.
        int resampledSize;
        switch (pendingInputFormat.encoding) {
            case 3:
                resampledSize = size * 2;
                break;
            case 4:
                resampledSize = size / 2;
                break;
            case 21:
            case 1342177280:
                resampledSize = (size / 3) * 2;
                break;
            case 22:
            case 1610612736:
                resampledSize = size / 2;
                break;
            case 268435456:
                resampledSize = size;
                break;
            case 1879048192:
                resampledSize = size / 4;
                break;
            // Encoding 2 has no case here, so it throws too.
            default:
                throw new IllegalStateException();
        }
        ByteBuffer buffer = replaceOutputBuffer(resampledSize);
        switch (pendingInputFormat.encoding) {
            // Each unsigned byte is shifted to signed by (b & 0xFF) - 128 and becomes the high
            // byte under a zero low byte, so 0x80 gives sample 0 and 0xFF gives 0x7F00.
            case 3:
                for (int i = position; i < limit; i++) {
                    buffer.put((byte) 0);
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            // Four-byte floats are clamped to [-1, 1], scaled by 32767 and written low byte first:
            // 0.5 gives 16383, and 2.0 is clamped to 32767.
            case 4:
                for (int i = position; i < limit; i += 4) {
                    short value = (short) (AnalyticsKeys.clamp(inputBuffer.getFloat(i), -1.0f, 1.0f) * Short.MAX_VALUE);
                    buffer.put((byte) (value & 0xFF));
                    buffer.put((byte) ((value >> 8) & 0xFF));
                }
                break;
            // Three-byte samples keep their second and third bytes and drop the first.
            case 21:
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            // Four-byte samples keep their third and fourth bytes.
            case 22:
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            // Two-byte samples are written with their byte pair swapped.
            case 268435456:
                for (int i = position; i < limit; i += 2) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            // In this case and the next, the first two bytes are written swapped and the rest of
            // the sample is dropped.
            case 1342177280:
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case 1610612736:
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            // Eight-byte doubles are clamped and scaled the same way as the float case.
            case 1879048192:
                for (int i = position; i < limit; i += 8) {
                    short value = (short) (int) (Math.max(-1.0, Math.min(inputBuffer.getDouble(i), 1.0)) * 32767.0);
                    buffer.put((byte) (value & 0xFF));
                    buffer.put((byte) ((value >> 8) & 0xFF));
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    /**
     * Every accepted encoding except 2 maps to the same sample rate and channel count with
     * encoding 2.
     */
    @Override
    public final PcmFormat onConfigure(PcmFormat inputAudioFormat)
            throws AudioProcessingException {
        int encoding = inputAudioFormat.encoding;
        if (encoding == 3
                || encoding == 2
                || encoding == 268435456
                || encoding == 21
                || encoding == 1342177280
                || encoding == 22
                || encoding == 1610612736
                || encoding == 4
                || encoding == 1879048192) {
            if (encoding != 2) {
                return new PcmFormat(
                        inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
            }
            return PcmFormat.NOT_SET;
        }
        // Any encoding not in the list fails here, and the rejected format is carried by the
        // exception.
        throw new AudioProcessingException(inputAudioFormat);
    }
}
