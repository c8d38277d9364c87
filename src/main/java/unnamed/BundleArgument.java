/*
 * Reads and writes one argument in an Android Bundle under a caller-given key, with the type tag
 * choosing the codec. Tag 0 stores an enum as its ordinal int and uses value as the default
 * constant; any other tag hands off to BundleFieldUtils, with value read as a TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import kotlin.collections.ArraysKt;
import android.os.Bundle;

public final class BundleArgument extends BundleProperty {
    public final int type;
    /**
     * For tag 0, the default enum constant, whose class also supplies the constant list; for other
     * tags, a TypeToken describing the stored type.
     */
    public final Object value;

    public BundleArgument(ArgumentsStore argumentsStore, Object value, int type) {
        super(argumentsStore, 0);
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object readValue(Bundle bundle, String str) {
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0:
                // A null key fails here with NullPointerException before the bundle is touched.
                str.getClass();
                Enum defaultValue = (Enum) value;
                Enum[] enumArr = (Enum[]) defaultValue.getClass().getEnumConstants();
                if (enumArr != null) {
                    // A missing key yields -1, which getOrNull turns into null, so the default is
                    // returned; an out-of-range ordinal such as 5 for a three-constant enum also
                    // falls back.
                    int ordinal = bundle.getInt(str, -1);
                    Enum stored = (Enum) ArraysKt.getOrNull(enumArr, ordinal);
                    if (stored != null) {
                        return stored;
                    }
                }
                return defaultValue;
            default:
                str.getClass();
                return BundleFieldUtils.readField(bundle, str, (TypeToken) value);
        }
    }

    @Override
    public final void writeValue(String str, Bundle bundle, Object obj) {
        int type = this.type;
        switch (type) {
            case 0:
                Enum enumValue = (Enum) obj;
                str.getClass();
                enumValue.getClass();
                // Only the ordinal is saved, so reordering the enum's constants changes what
                // already-stored values decode to.
                bundle.putInt(str, enumValue.ordinal());
                return;
            default:
                str.getClass();
                BundleFieldUtils.writeField(str, bundle, obj);
                return;
        }
    }
}
