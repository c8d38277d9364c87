/*
 * Small static helpers: a null-getter check, a FactoryNode modifier factory, and an in-place XOR
 * of a segmented buffer's bytes with a repeating key.
 */
package unnamed;
import androidx.compose.ui.Modifier;

public abstract class XorUtils {
    /**
     * Returns true when the spec has no getter; a null spec throws NullPointerException.
     */
    public static final boolean hasNoGetter(ParameterSpec spec) {
        spec.getClass();
        return spec.getGetter() == null;
    }

    public static final Modifier create(NodeFactory factory, NodeKey key, NodeOwner owner) {
        return new FactoryNode(factory, key, owner);
    }

    /**
     * XORs every byte the cursor visits with the key, cycling through it. The key position carries
     * over between segments: with a key of length 3 and a first segment of 4 bytes, those bytes
     * use key[0], key[1], key[2], key[0], and the next segment starts at key[1]. An empty key
     * divides by zero once any byte is reached.
     */
    public static void xorBytes(Buffer2 cursor, byte[] key) {
        int length = key.length;
        int i = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            // A segment with null data is skipped without advancing the key position.
            if (data != null) {
                int keyIndex = i;
                while (start < end) {
                    int wrapped = keyIndex % length;
                    data[start] = (byte) (key[wrapped] ^ data[start]);
                    keyIndex = wrapped + 1;
                    start++;
                }
                i = keyIndex;
            }
            long j = cursor.offset;
            SegmentBuffer buffer = cursor.buffer;
            buffer.getClass();
            if (j == buffer.size) {
                TaskDispatcher2.throwIllegalState("no more bytes");
                return;
            }
            offset = cursor.offset;
        } while (cursor.seek(offset == -1 ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }
}
