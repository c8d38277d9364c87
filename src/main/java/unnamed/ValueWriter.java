/*
 * Closeable writer contract for bytes, doubles, ints, longs and strings, plus flush. All but
 * writeInt take an index.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {

    void writeBytes(int idx, byte[] val);
    void writeDouble(double val, int idx);
    void writeInt(int val);
    void writeLong(int idx, long val);


    void writeString(int idx, String val);

    void flush();

}
