/*
 * Byte source that can report the available count, read in bulk or as a short, and skip, each
 * possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
   int available() throws IOException;

   int read2(int length, byte[] buffer) throws IOException;

   short readShort() throws IOException;

   long skip(long count) throws IOException;
}
