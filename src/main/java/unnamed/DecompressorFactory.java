/*
 * Subclasses ColorValue to wrap an incoming stream in a DictionaryInputStream built from the level
 * field and the given BufferCache. clone makes a shallow copy through Object.clone.
 */
package unnamed;

import java.io.InputStream;

public final class DecompressorFactory
        extends ColorValue {
    /**
     * Ten byte sizes, non-decreasing, running from 256 KiB up to 64 MiB.
     */
    public static final int[] dictSizes = new int[]{262144, 1048576, 2097152, 4194304, 4194304, 8388608, 8388608, 16777216, 33554432, 67108864};
    public int level;

    @Override
    public final InputStream getInputStream(InputStream inputStream, BufferCache compressor) {
        DictionaryInputStream decompressor = new DictionaryInputStream(inputStream, this.level, compressor);
        return decompressor;
    }

    @Override
    public final Object clone() {
        try {
            Object clone = super.clone();
            return clone;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // Object.clone throws this only when the class chain is not Cloneable. It is rethrown
            // unchecked with no message.
            throw new RuntimeException();
        }
    }
}
