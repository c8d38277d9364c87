/*
 * An immutable value pairing a Context with optional file overrides, with equality, hashing and a
 * text form built over both fields.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class FlagsContext {
    public final Context context;
    public final FileOverrides hermeticFileOverrides;

    public FlagsContext(Context context, FileOverrides hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlagsContext) {
            FlagsContext that = (FlagsContext) o;
            // context must be non-null, while hermeticFileOverrides may be null; two null
            // overrides compare equal.
            return this.context.equals(that.context) && Objects.equals(this.hermeticFileOverrides, that.hermeticFileOverrides);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.context.hashCode() ^ 1000003;
        FileOverrides overrides = this.hermeticFileOverrides;
        int h3 = overrides == null ? 0 : overrides.hashCode();
        // Multiplication binds tighter than XOR, so h is scaled by 1000003 first and then XORed
        // with the overrides hash. A null overrides adds 0.
        return h3 ^ h * 1000003;
    }

    @Override
    public final String toString() {
        String contextString = this.context.toString();
        String overridesString = String.valueOf(this.hermeticFileOverrides);
        // Pre-sizes the builder: 45 is the length of the two fixed labels (21 plus 24 characters),
        // and 1 is for the closing brace.
        StringBuilder sb = new StringBuilder(contextString.length() + 45 + overridesString.length() + 1);
        BuilderUtils.appendAll(sb, "FlagsContext{context=", contextString, ", hermeticFileOverrides=", overridesString);
        sb.append("}");
        return sb.toString();
    }
}
