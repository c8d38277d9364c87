/*
 * Immutable screen payload carrying one int resource id for notification text. Equality and
 * hashing depend only on that id, so two payloads built with the same id compare equal and can
 * stand in for each other as map or set keys.
 */
package unnamed;

public final class AskForHelpPayload implements ScreenPayload {
    public final int notificationTextResId;

    public AskForHelpPayload(int i) {
        this.notificationTextResId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskForHelpPayload)) {
            return false;
        }
        return this.notificationTextResId == ((AskForHelpPayload) obj).notificationTextResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.notificationTextResId);
    }

    @Override
    public final String toString() {
        return CollectionUtils2.format(this.notificationTextResId, "ShowAskForHelpPayload(notificationTextResId=", ")");
    }
}
