/*
 * Holds a static 8192-byte scratch buffer and a per-thread value that ThreadLocalInitializer(0)
 * supplies the first time each thread reads it.
 */
package unnamed;

import java.io.File;

public abstract class IoUtils2 {

    public static final ThreadLocal threadLocal;

    public static final byte[] scratchBuffer = new byte[8192];

    static {
        char c = File.separatorChar;
        System.lineSeparator();
        LineSeparator.LF.getClass();
        LineSeparator.CRLF.getClass();
        threadLocal = ThreadLocal.withInitial(new ThreadLocalInitializer(0));
        ThreadLocal.withInitial(new ThreadLocalInitializer(1));
    }
}
