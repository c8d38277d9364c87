/*
 * Two helpers: one passes a pair of distinct, non-null throwables to geb.a.a, and the other
 * returns a throwable's full printStackTrace output as a string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils {
    public static void addSuppressedSafely(Throwable first, Throwable second) {
        first.getClass();
        second.getClass();
        // A throwable is never added as suppressed to itself.
        if (first != second) geb.a.a(first, second);

    }

    public static String stackTraceToString(Throwable t) {
        t.getClass();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Flushing before toString makes sure any text still buffered in the PrintWriter reaches
        // the StringWriter.
        pw.flush();
        String str = sw.toString();
        str.getClass();
        return str;
    }

}
