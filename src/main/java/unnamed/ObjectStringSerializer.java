package unnamed;

import java.io.StringReader;
import kotlin.Result.Failure;

/**
 * Stores an object under a key as its serialized string form.
 */
public final class ObjectStringSerializer extends BooleanPreference {

    public final ValueTypeInfo typeAdapter;

    @Override
    public Object read(ScreenScope thisRef, String key) {
        // Each getClass call throws on a null receiver or key.
        thisRef.getClass();
        key.getClass();
        String stored = (String) thisRef.getString(key);
        Object value = null;
        // A missing stored string reads as null.
        if (stored != null) {
            ValueTypeInfo typeAdapter = this.typeAdapter;
            Object result;
            // Any Throwable from parsing is caught and becomes a null result instead of
            // propagating.
            try {
                ResultCompanion companion = ResultValue.Companion;
                result = BundleFieldUtils.getAltGson().readValue(new StringReader(stored), typeAdapter);
            } catch (Throwable e) {
                ResultCompanion companion = ResultValue.Companion;
                result = new Failure(e);
            }

            if (!(result instanceof Failure)) {
                value = result;
            }
        }

        return value;
    }

    @Override
    public void write(ScreenScope thisRef, String key, Object value) {
        thisRef.getClass();
        key.getClass();
        // A null value stores a null string rather than being serialized.
        if (value == null) {
            thisRef.putString(null, key);
        } else {
            thisRef.putString(BundleFieldUtils.getAltGson().writeValue(value), key);
        }

    }

    public ObjectStringSerializer(ViewPagerHolder holder, ValueTypeInfo typeAdapter, ScreenScope scope) {
        super(holder, scope, null);
        this.typeAdapter = typeAdapter;
    }

}
