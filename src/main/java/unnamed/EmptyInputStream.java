/*
 * Input stream with no data: every read returns -1, end of stream, through one shared instance.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {

   public static final EmptyInputStream INSTANCE = new EmptyInputStream();

   @Override
   public final int read() {
      return -1;
   }
}
