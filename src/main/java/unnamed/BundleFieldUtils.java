/*
 * Stores values in a Bundle as JSON strings and reads them back. Each Gson instance is built
 * lazily on first use. writeField serialises with the alternate instance, and readField parses the
 * stored string with that same instance against a TypeToken.
 */
package unnamed;

import ru.talvira.app.utils.SerializeUtilsKt;
import ru.talvira.app.utils.UtilKtKt;
import ru.talvira.api.util.GsonKt;
import android.os.Bundle;

import java.io.StringReader;
import kotlin.Result.Failure;

public abstract class BundleFieldUtils {
    /**
     * Each instance is built on its first getValue; readField and writeField use only altGsonLazy.
     */
    public static final SynchronizedLazy gsonLazy = LazyFactory2.createSynchronizedLazy(GsonKt::getGSON);
    public static final SynchronizedLazy altGsonLazy = LazyFactory2.createSynchronizedLazy(SerializeUtilsKt::argumentsGson);

    public static final com.google.gson.Gson getGson() {
        Object value = gsonLazy.getValue();
        return (com.google.gson.Gson) value;
    }

    public static final com.google.gson.Gson getAltGson() {
        Object value = altGsonLazy.getValue();
        return (com.google.gson.Gson) value;
    }

    public static final Object readField(Bundle bundle, String name, com.google.gson.reflect.TypeToken type) {
        Object result;
        // A missing key or a stored null gives null without touching Gson.
        String string = bundle.getString(name);
        if (string != null) {
            try {
                result = getAltGson().fromJson(new StringReader(string), type);
            } catch (Throwable th) {
                // Any parse error, including unchecked ones, is wrapped so it reaches the
                // report-and-log path below. The caller then gets null, so a bad value and an
                // absent one look the same.
                result = new Failure(th);
            }
            Throwable error = ResultValue.exceptionOrNull(result);
            if (error == null) {
                return result;
            }
            UtilKtKt.reportWarningWithThrowable(error, "Failed to parse value of field '%s' (type: %s)", name, type.getType().toString());
            io.sentry.android.core.SentryLogcatAdapter.w("Serialization", "Failed to parse value of field '" + name + "' (type: " + type.getType() + ")", error);
            return null;
        }
        return null;
    }

    public static final void writeField(String name, Bundle bundle, Object value) {
        if (value == null) {
            // A null value is stored as a null string rather than a removed key, and readField
            // turns it back into null.
            bundle.putString(name, null);
        } else {
            bundle.putString(name, getAltGson().toJson(value));
        }
    }
}
