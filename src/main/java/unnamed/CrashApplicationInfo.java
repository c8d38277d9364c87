/*
 * Immutable value object for the application part of a crash report, with value equality, a
 * matching hash and a readable toString. identifier and version must be non-null, since equals and
 * hashCode call methods on them directly. The other four strings may be null and are compared
 * null-safely. toString also prints an organization entry that has no field and always shows null.
 */
package unnamed;

public final class CrashApplicationInfo extends ReportApplication {

    public final String identifier;

    public final String version;

    public final String displayVersion;

    public final String installationUuid;

    public final String developmentPlatform;

    public final String developmentPlatformVersion;

    public CrashApplicationInfo(String str, String str2, String str3, String str4, String str5, String str6) {
        this.identifier = str;
        this.version = str2;
        this.displayVersion = str3;
        this.installationUuid = str4;
        this.developmentPlatform = str5;
        this.developmentPlatformVersion = str6;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        String str2;
        String str3;
        String str4;
        // The same instance is equal at once. Anything that is not a ReportApplication, null
        // included, falls through to false.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReportApplication) {
            CrashApplicationInfo crashApplicationInfo = (CrashApplicationInfo) ((ReportApplication) obj);
            // Each nullable field matches when both sides are null or when equals holds. One null
            // and one non-null is a mismatch.
            if (this.identifier.equals(crashApplicationInfo.identifier) && this.version.equals(crashApplicationInfo.version) && ((str = this.displayVersion) != null ? str.equals(crashApplicationInfo.displayVersion) : crashApplicationInfo.displayVersion == null) && ((str2 = this.installationUuid) != null ? str2.equals(crashApplicationInfo.installationUuid) : crashApplicationInfo.installationUuid == null) && ((str3 = this.developmentPlatform) != null ? str3.equals(crashApplicationInfo.developmentPlatform) : crashApplicationInfo.developmentPlatform == null) && ((str4 = this.developmentPlatformVersion) != null ? str4.equals(crashApplicationInfo.developmentPlatformVersion) : crashApplicationInfo.developmentPlatformVersion == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starting from 1000003, each field's hash is XORed in and the total is multiplied by
        // 1000003, with null counting as 0. It covers the same fields as equals, so equal objects
        // hash alike.
        int iHashCode = ((this.identifier.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode()) * 1000003;
        String str = this.displayVersion;
        // The organization field is always null, so its step folds into the squared multiplier.
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * -721379959;
        String str2 = this.installationUuid;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.developmentPlatform;
        int iHashCode4 = (iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.developmentPlatformVersion;
        // The last field is XORed in with no trailing multiply.
        return iHashCode4 ^ (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        sb.append(", organization=");
        // The organization slot is printed as null, giving e.g. "displayVersion=1.0,
        // organization=null, installationUuid=...".
        sb.append((Object) null);
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        // The last value and the closing "}" go to CollectionFormatter.format, whose result is
        // returned as the string.
        return CollectionFormatter.format(sb, this.developmentPlatformVersion, "}");
    }
}
