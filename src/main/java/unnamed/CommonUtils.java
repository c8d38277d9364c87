/*
 * Static helpers used elsewhere: a check on a small code range, scaled JSON reads, hash mixing,
 * and string builders that join a prefix with one or more values. Other helpers register handlers
 * with an Archive, add key and value pairs to an EntryBuilder, and pass log messages on. Two
 * lookups map small integer indexes to source and step names.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.koin.generated.DefaultKy.lIllllllllIll;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class CommonUtils {
    public static int clampCode(int code) {
        // Accepts only 1 to 4 and returns it unchanged; any other value throws a
        // NullPointerException through throw null.
        if (code == 1 || code == 2 || code == 3 || code == 4) {
            return code;
        }
        throw null;
    }

    public static double optScaledDouble(JSONObject object, String key, double fallback, double divisor, double factor) {
        // A missing key uses the fallback before scaling: a stored value of 300 with divisor 100
        // and factor 2 gives 6.0.
        return (object.optDouble(key, fallback) / divisor) * factor;
    }

    public static int combineHash(int current, int other, int seed) {
        // Integer.hashCode returns the int itself, so this computes (current + other) * seed; for
        // example (3 + 4) * 31 = 217, and overflow wraps.
        return (Integer.hashCode(current) + other) * seed;
    }

    public static EntryBuilder addNew(ArrayList list, EntryBuilder builder) {
        // The given builder goes into the list and a new one is returned, so the returned builder
        // is not in the list until the next call adds it.
        list.add(builder);
        return new EntryBuilder();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concat3(String prefix, String mid, String suffix) {
        return prefix + mid + suffix;
    }

    public static String appendWithInt(int value, String prefix, StringBuilder sb) {
        // Appends to the caller's builder, which stays changed after the call, and returns its
        // whole text, not only the two appended parts.
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String prefix, char ch) {
        sb.append(prefix);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder buildIntString(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildClassString(String prefix, Class clazz, String mid, String mid2, String suffix) {
        return new StringBuilder(prefix).append(clazz).append(mid).append(mid2).append(suffix);
    }

    public static void postWrapped(FormatBuilder builder, CeaTrackOutput commands) {
        commands.consume(new androidx.media3.common.b(builder));
    }

    public static List addHandlerList(Class clazz, Archive interceptor, List handlers, boolean flag) {
        // Does the same registration as addHandler but returns the list that the archive gives
        // back.
        return interceptor.add(handlers, flag, new ClassHandler(clazz));
    }

    public static void addEntry(EntryBuilder builder, EntryKey key, CaptureFormatType prefix, EntryType type, EntryValue value) {
        // The key is added first, followed by the value made from the format, type and value.
        builder.add(key);
        builder.add(ValueFactory.create(prefix, type, value));
    }

    public static void addHandler(Class clazz, Archive interceptor, List handlers, boolean flag) {
        interceptor.add(handlers, flag, new ClassHandler(clazz));
    }

    public static void logError(String tag, ReflectionFactory clazz, String message, Throwable exception, int depth) {
        // The tag and the class are joined into one string, which is passed on as the second
        // argument along with the message, exception and depth.
        lIllllllllIll.do__2(message, new StringBuilder(tag).append(clazz).toString(), exception, depth);
    }

    public static void logWithMessage(String tag, StringBuilder sb, Throwable exception) {
        // Appends the exception message to the caller's builder; a null message appends the text
        // null.
        sb.append(exception.getMessage());
        LogWriter.write(tag, sb.toString());
    }

    public static void appendFour(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendFourAlt(StringBuilder sb, String a, int b, String c, int d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void logThrowable(StringBuilder sb, Throwable exception, String tag, boolean flag, int depth) {
        // Appends the throwable's string form, not only its message, before logging.
        sb.append(exception);
        lIllllllllIll.if__2(tag, sb.toString(), flag, depth);
    }

    /**
     * Maps 1 to 5 to data source names; any other index gives the string "null", not a null
     * reference.
     */
    public static String sourceName(int index) {
        if (index == 1) {
            return "LOCAL";
        }
        if (index == 2) {
            return "REMOTE";
        }
        if (index == 3) {
            return "DATA_DISK_CACHE";
        }
        if (index == 4) {
            return "RESOURCE_DISK_CACHE";
        }
        return index == 5 ? "MEMORY_CACHE" : "null";
    }

    public static String stepName(int index) {
        // Maps 1 to 6 to step names; other indexes also give the string "null".
        switch (index) {
            case 1: return "INITIALIZE";
            case 2: return "RESOURCE_CACHE";
            case 3: return "DATA_CACHE";
            case 4: return "SOURCE";
            case 5: return "ENCODE";
            case 6: return "FINISHED";
            default: return "null";
        }
    }
}
