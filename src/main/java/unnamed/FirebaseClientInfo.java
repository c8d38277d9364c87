/*
 * Client request value for an Android Firebase client that wraps Android client details. Hashing
 * and the text form combine the fixed ANDROID_FIREBASE client type with those details.
 */
package unnamed;

public final class FirebaseClientInfo extends ClientRequest {

    public final AndroidClientDetails androidClientInfo;

    public FirebaseClientInfo(AndroidClientDetails androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof ClientRequest) {
                ClientRequest clientRequest = (ClientRequest) o;
                ClientType clientType = ClientType.ANDROID_FIREBASE;
                if (!clientType.equals(clientType)) {
                    return false;
                }

                AndroidClientDetails clientInfo = ((FirebaseClientInfo) clientRequest).androidClientInfo;
                if (!this.androidClientInfo.equals(clientInfo)) {
                    return false;
                }

                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type's hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // details' hash. Two instances with equal details therefore hash the same.
        return (ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        // The printed client type is always ANDROID_FIREBASE; only androidClientInfo varies
        // between instances.
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
