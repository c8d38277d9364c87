/*
 * Gson model of a token and its expiry time, mapped from the JSON keys token and expireTime.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TokenHolder {
    @SerializedName("expireTime")
    private long expireTime;
    @SerializedName("token")
    private String token;

    public TokenHolder() {}

    public final String getToken() {
        return this.token;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * The int argument is ignored; this builds the same empty holder as the no-argument
     * constructor.
     */
    public TokenHolder(int i) {}
}
