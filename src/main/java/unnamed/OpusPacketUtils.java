package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class OpusPacketUtils {
    // Number of frames in the packet times the duration of one frame.
    public static long getFrameDuration(byte b, byte b2) {
        int unsignedInt = b & 0xff;
        int i = b & 3;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1 && i != 2) {
                i2 = b2 & 0x3f;
            }
        } else {
            i2 = 1;
        }
        int i3 = unsignedInt >> 3;
        int i4 = i3 & 3;
        // The result is in microseconds, based on config = the top 5 bits. Configs 16 and up give
        // 2500 << (config & 3); configs 12 to 15 give 10000 or 20000; lower configs give 10000,
        // 20000, 40000 or 60000. Example: b = 0xF8 is config 31, one frame, so 20000.
        return (long) i2 * (i3 >= 16 ? 2500 << i4 : i3 >= 12 ? 10000 << (i3 & 1) : i4 == 3 ? 60000 : 10000 << i4);
    }

    public static ArrayList<byte[]> buildPacketList(byte[] bArr) {
        // The array needs at least 12 bytes. Bytes 10 and 11 form a little-endian sample count at
        // 48 kHz, which is converted to nanoseconds. Example: 312 gives 6,500,000 ns.
        long delayNs = ((bArr[11] & 255) << 8 | bArr[10] & 255) * 1000000000L / 48000L;
        ArrayList<byte[]> arrayList = new ArrayList<>(3);
        arrayList.add(bArr);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array());
        // A fixed 80,000,000 ns (80 ms), written in native byte order like the value above.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    public static int readBigEndianInt(int i, byte[] bArr) {
        // The top byte is left unmasked because shifting it by 24 discards its sign extension.
        // This needs i + 3 < length.
        return (bArr[i + 3] & 255) | (bArr[i] << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }

    public static void writeBigEndianInt(byte[] bArr, int i, int i2) {
        bArr[i] = (byte) (i2 >>> 24);
        bArr[i + 1] = (byte) (i2 >>> 16);
        bArr[i + 2] = (byte) (i2 >>> 8);
        bArr[i + 3] = (byte) i2;
    }
}
