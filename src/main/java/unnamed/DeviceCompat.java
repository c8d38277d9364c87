/*
 * Static helpers for a device check and for lenient string formatting, plus abstract accessors for
 * a store and an executor.
 */
package unnamed;

import android.os.Build;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DeviceCompat {

    /**
     * True only when the manufacturer or brand is Samsung and the device is m55xq, both compared
     * ignoring case.
     */
    public static boolean isSamsungM55xq() {
        String manufacturer = Build.MANUFACTURER;
        // Acts as a null check: a null field throws NullPointerException here.
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        if (kotlin.text.StringsKt.equals(Build.DEVICE, "m55xq", true)) {
            return true;
        }
        return false;
    }


    /**
     * Replaces each %s in turn with the next argument. Leftover %s stay as written, and extra
     * arguments are appended in brackets. For example, ("a %s b", 1, 2) gives "a 1 b [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        // The capacity allows about 16 characters per argument and is only a sizing hint.
        StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
        int templateStart = 0;
        int i = 0;
        int length;
        while (true) {

            length = args.length;
            if (i >= length) break;

            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) break;

            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[i]));
            templateStart = placeholderStart + 2;
            i++;
        }

        builder.append(template, templateStart, template.length());

        if (i < length) {
            String str = " [";
            while (i < args.length) {
                builder.append(str);
                builder.append(lenientToString(args[i]));
                i++;
                str = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never lets toString fail. On an exception it logs a warning and returns <ClassName@hexhash
     * threw ExceptionClass>.
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        }
        catch (Exception e) {
            String name = o.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(o));
            int length = name.length();
            int length2 = String.valueOf(hexString).length();
            String obj = StringAppender.appendAndBuild(new StringBuilder(length + 1 + length2), name, "@", hexString);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(obj), e);
            final String name2 = e.getClass().getName();
            StringBuilder sb2 = new StringBuilder(obj.length() + 8 + name2.length() + 1);
            CollectionFormatter.appendAll(sb2, "<", obj, " threw ", name2);
            sb2.append(">");
            return sb2.toString();
        }
    }

    public abstract KeyValueStore getStore();

    public abstract TaskExecutor getExecutor();
}
