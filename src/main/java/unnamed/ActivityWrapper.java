/*
 * Wraps a held activity value in a RequestHolder so that two wrappers compare equal when their
 * held values are equal, or when they are the same object.
 */
package unnamed;

public final class ActivityWrapper extends RequestHolder {
    public com.huawei.location.activity.a activity;

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ActivityWrapper && this.activity.equals(((ActivityWrapper) obj).activity)) {
                return true;
            }
            return this == obj;
        }
        return false;
    }
}
