package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class OpusPacketUtils {
    // Number of frames in the packet times the duration of one frame.
    public static long getPacketDurationUs(byte toc, byte countByte) {
        int unsignedInt = toc & 0xff;
        int countCode = toc & 3;
        int frameCount;
        if (countCode != 0) {
            frameCount = 2;
            if (countCode != 1 && countCode != 2) {
                frameCount = countByte & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        int config = unsignedInt >> 3;
        int sizeIndex = config & 3;
        // The result is in microseconds, based on config = the top 5 bits. Configs 16 and up give
        // 2500 << (config & 3); configs 12 to 15 give 10000 or 20000; lower configs give 10000,
        // 20000, 40000 or 60000. Example: toc = 0xF8 is config 31, one frame, so 20000.
        return (long) frameCount * (config >= 16 ? 2500 << sizeIndex : config >= 12 ? 10000 << (config & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    public static ArrayList<byte[]> buildInitializationData(byte[] header) {
        // The array needs at least 12 bytes. Bytes 10 and 11 form a little-endian sample count at
        // 48 kHz, which is converted to nanoseconds. Example: 312 gives 6,500,000 ns.
        long delayNs = ((header[11] & 255) << 8 | header[10] & 255) * 1000000000L / 48000L;
        ArrayList<byte[]> arrayList = new ArrayList<>(3);
        arrayList.add(header);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array());
        // A fixed 80,000,000 ns (80 ms), written in native byte order like the value above.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    public static int readBigEndianInt(int offset, byte[] data) {
        // The top byte is left unmasked because shifting it by 24 discards its sign extension.
        // This needs offset + 3 < length.
        return (data[offset + 3] & 255) | (data[offset] << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8);
    }

    public static void writeBigEndianInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }
}
