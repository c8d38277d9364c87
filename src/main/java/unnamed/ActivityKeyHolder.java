/*
 * Wraps one key object and compares holders by that key: two holders are equal when their keys are
 * equal, and otherwise only when they are the same instance.
 */
package unnamed;

public final class ActivityKeyHolder extends BaseKeyHolder {
    public com.huawei.location.activity.a activityKey;

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof ActivityKeyHolder) {
                ActivityKeyHolder activityKeyHolder = (ActivityKeyHolder) obj;
                if (this.activityKey.equals(activityKeyHolder.activityKey)) {
                    return true;
                }
            }
            return this == obj;
        }
        return false;
    }
}
