/*
 * Describes a capture setting as an id, the class of its value and an optional camera2 request
 * key. Two options are equal and hash alike only when all three parts match, so an option can
 * serve as a map or set key.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureOption {
    public final String id;
    public final Class<?> valueClass;
    public final Object token;
    public CaptureOption(String id, Class<?> valueClass, CaptureRequest.Key token) {
        this.id = id;
        // A null valueClass is rejected here because equals and hashCode call methods on it. The
        // throw after the helper call keeps this branch from falling through.
        if (valueClass == null) {
            TaskDispatcher2.throwNullPointer("Null valueClass");
            throw null;
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureOption) {
            CaptureOption captureOption = (CaptureOption) obj;
            if (this.id.equals(captureOption.id) && this.valueClass.equals(captureOption.valueClass)) {
                Object token = this.token;
                Object otherToken = captureOption.token;
                // Two null tokens count as equal, while a null token never equals a non-null one.
                if (token == null) {
                    if (otherToken == null) {
                        return true;
                    }
                } else if (token.equals(otherToken)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Each field is folded in as (hash ^ field) * 1000003, starting from the id hash xored
        // with 1000003. A null token adds 0, which agrees with equals treating two null tokens as
        // equal.
        int hashCode = (((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
        Object token = this.token;
        return hashCode ^ (token == null ? 0 : token.hashCode());
    }

    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
