/*
 * Holds the four values of an authentication token request and writes them in a fixed element
 * order through writeSelf. The public constructor sets every field directly. The mask constructor
 * accepts the values only when the low four bits of the mask are all set.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.OIDCParams;

import unnamed.ooa;
import unnamed.r78;
import unnamed.sd2;
import com.google.gson.annotations.SerializedName;
import unnamed.wad;

/**
 * Request body with a token, device name, OS version and OIDC parameters; the SerializedName annotations give
 * the field names.
 */
public final class AuthTokenPayload {
    public static final SerializerHolder2 Companion = new SerializerHolder2();
    @SerializedName("deviceName")
    private final String deviceName;
    @SerializedName("oidcParam")
    private final OIDCParams oidcParam;
    @SerializedName("osVersion")
    private final String osVersion;
    @SerializedName("token")
    private final String token;

    public AuthTokenPayload(String token, String deviceName, String osVersion, OIDCParams oidcParam) {
        this.token = token;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.oidcParam = oidcParam;
    }

    public AuthTokenPayload(int i, String token, String deviceName, String osVersion, OIDCParams oidcParam) {
        // Example: a mask of 15 (binary 1111) or 31 passes. A mask of 7 lacks the fourth bit, so
        // wad.a is called with the mask, 15 and the payload descriptor.
        if (15 == (i & 15)) {
            this.token = token;
            this.deviceName = deviceName;
            this.osVersion = osVersion;
            this.oidcParam = oidcParam;
            return;
        }
        wad.a(i, 15, PayloadDescriptorHolder.INSTANCE.getDescriptor());
        throw null;
    }

    public static final void writeSelf(AuthTokenPayload authTokenPayload, sd2 output, r78 serialDesc) {
        ooa encoder = (ooa) output;
        // Indices 0 to 3 hold token, deviceName, osVersion and oidcParam. The last one goes
        // through w with OIDCParamsSerializer instead of x.
        encoder.x(serialDesc, 0, authTokenPayload.token);
        encoder.x(serialDesc, 1, authTokenPayload.deviceName);
        encoder.x(serialDesc, 2, authTokenPayload.osVersion);
        encoder.w(serialDesc, 3, OIDCParamsSerializer.INSTANCE, authTokenPayload.oidcParam);
    }
}
