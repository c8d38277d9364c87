/*
 * Stores values of type T in a SavedStateHandle as JSON strings and reads them back with a Gson
 * instance and the given type token.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import com.google.gson.reflect.TypeToken;
import java.io.StringReader;
import kotlin.Result.Failure;

public final class ObjectStringSerializer<T> extends BooleanPreference<T> {

    public final TypeToken<T> typeAdapter;

    @Override
    public T read(SavedStateHandle handle, String key) {
        handle.getClass();
        key.getClass();
        // A missing key gives null. So does JSON that cannot be parsed into T, because the parse
        // error is caught, wrapped as a Failure and dropped.
        String stored = (String) handle.get(key);
        T value = null;
        if (stored != null) {
            TypeToken<T> typeAdapter = this.typeAdapter;
            Object result;
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = BundleFieldUtils.getAltGson().fromJson(new StringReader(stored), typeAdapter);
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }

            if (!(result instanceof Failure)) {
                value = (T) result;
            }
        }

        return value;
    }

    @Override
    public void write(SavedStateHandle handle, String key, T value) {
        handle.getClass();
        key.getClass();
        // Null is stored as a null entry rather than as the JSON text "null", so reading it back
        // yields null without parsing.
        if (value == null) {
            handle.set(key, null);
        } else {
            handle.set(key, BundleFieldUtils.getAltGson().toJson(value));
        }

    }

    public ObjectStringSerializer(StateStore holder, TypeToken<T> typeAdapter, SavedStateHandle scope) {
        super(holder, scope, null);
        this.typeAdapter = typeAdapter;
    }

}
