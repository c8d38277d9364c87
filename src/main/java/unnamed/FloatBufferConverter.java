/*
 * Audio processor stage that turns integer PCM samples, or doubles, into 32-bit floats.
 * onConfigure accepts the supported input encodings and reports an output format with encoding 4.
 * convertBuffer then reads each sample according to the encoding in pendingInputFormat, normalizes
 * integers through putNormalizedFloat and writes the results into the buffer from
 * replaceOutputBuffer. At the end it marks the input fully consumed and flips the output so it is
 * ready to read.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatBufferConverter extends BaseAudioProcessor {

   /**
    * Bit pattern compared against each result so that NaN is written as 0 instead.
    */
   public static final int NAN_BITS;

   static {
      NAN_BITS = Float.floatToIntBits(Float.NaN);
   }

   // Scales a full-range 32-bit sample to a float in [-1, 1]; NaN is written as 0.
   public static void putNormalizedFloat(int pcmValue, ByteBuffer buffer) {
      // Example: the int 1073741824 (0x40000000) times this factor gives 0.5; narrower samples are
      // shifted into the top bits first so that they share this scale.
      float floatValue = (float)((double)pcmValue * 4.656612875245797E-10D);
      int floatBits = Float.floatToIntBits(floatValue);
      if (floatBits == NAN_BITS) {
         floatBits = Float.floatToIntBits(0.0F);
      }

      buffer.putInt(floatBits);
   }

   @Override
   public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioProcessingException {
      int encoding = inputAudioFormat.encoding;
      // Only encoding 2 and the encodings that PcmEncodings.isHighResolution accepts get past
      // here; any other encoding throws.
      if (!PcmEncodings.isHighResolution(encoding) && encoding != 2) {
         throw new AudioProcessingException(inputAudioFormat);
      }
      // Input that is already in encoding 4 needs no conversion, so NOT_SET is returned instead of
      // a format.
      if (encoding == 4) {
         return AudioFormat.NOT_SET;
      }
      // Sample rate and channel count carry over; only the encoding changes.
      return new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
   }

   @Override
   public final void convertBuffer(ByteBuffer buffer) {
      int position = buffer.position();
      int limit = buffer.limit();
      int inputSize = limit - position;
      int i;
      ByteBuffer buffer2;
      switch (this.pendingInputFormat.encoding) {
         // Three bytes per sample, least significant first, placed in bits 8 to 31 so the low byte
         // is zero; bytes 00 00 40 become 0x40000000, giving 0.5. Each 3 input bytes give 4 output
         // bytes, hence inputSize / 3 * 4.
         case 21:
            buffer2 = this.replaceOutputBuffer(inputSize / 3 * 4);
            for (i = position; i < limit; i += 3) {
               putNormalizedFloat((buffer.get(i) & 255) << 8 | (buffer.get(i + 1) & 255) << 16
                     | (buffer.get(i + 2) & 255) << 24, buffer2);
            }
            break;
         case 22:
            buffer2 = this.replaceOutputBuffer(inputSize);
            for (i = position; i < limit; i += 4) {
               putNormalizedFloat(buffer.get(i) & 255 | (buffer.get(i + 1) & 255) << 8
                     | (buffer.get(i + 2) & 255) << 16 | (buffer.get(i + 3) & 255) << 24, buffer2);
            }
            break;
         // Same three-byte layout with the most significant byte first, so the byte indices are
         // reversed.
         case 1342177280:
            buffer2 = this.replaceOutputBuffer(inputSize / 3 * 4);
            for (i = position; i < limit; i += 3) {
               putNormalizedFloat((buffer.get(i + 2) & 255) << 8 | (buffer.get(i + 1) & 255) << 16
                     | (buffer.get(i) & 255) << 24, buffer2);
            }
            break;
         // Four bytes per sample with the most significant byte first; the output is the same size
         // as the input.
         case 1610612736:
            buffer2 = this.replaceOutputBuffer(inputSize);
            for (i = position; i < limit; i += 4) {
               putNormalizedFloat(buffer.get(i + 3) & 255 | (buffer.get(i + 2) & 255) << 8
                     | (buffer.get(i + 1) & 255) << 16 | (buffer.get(i) & 255) << 24, buffer2);
            }
            break;
         // Eight-byte doubles are narrowed straight to float without scaling, so the output is
         // half the input size.
         case 1879048192:
            buffer2 = this.replaceOutputBuffer(inputSize / 2);
            for (i = position; i < limit; i += 8) {
               final float value = (float) buffer.getDouble(i);
               buffer2.putFloat(value);
            }
            break;
         // Two bytes per sample, least significant first, placed in bits 16 to 31; each sample
         // doubles in size.
         case 2:
            buffer2 = this.replaceOutputBuffer(inputSize * 2);
            for (i = position; i < limit; i = i + 2) {
               putNormalizedFloat((buffer.get(i) & 255) << 16 | (buffer.get(i + 1) & 255) << 24, buffer2);
            }
            break;
         default:
            throw new IllegalStateException();
      }

      ((Buffer) buffer).position(buffer.limit());
      ((Buffer) buffer2).flip();

   }
}
