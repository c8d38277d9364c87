/*
 * Value object that bundles the app, OS and device data of a session, with equality, hashing and a
 * text form built from all three parts.
 */
package unnamed;

public final class StaticSessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof StaticSessionData)) {
            StaticSessionData staticSessionData = (StaticSessionData) obj;
            // Parts are compared in the order app, OS, device, and the first mismatch returns
            // false.
            if (!this.appData.equals(staticSessionData.appData) || !this.osData.equals(staticSessionData.osData) || !this.deviceData.equals(staticSessionData.deviceData)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The three hashes are mixed in a fixed order with XOR and the multiplier 1000003, so
        // instances whose parts are swapped usually hash differently. Each part of this instance
        // must be non-null, because both hashCode and equals call methods on them.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
