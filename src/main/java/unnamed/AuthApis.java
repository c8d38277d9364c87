/*
 * Builds the shared sign-in API descriptor once, at class load, from a fresh SignInOptionsBuilder
 * key and ApiCallbacks(6).
 */
package unnamed;

public abstract class AuthApis {
    public static final Descriptor2 GOOGLE_SIGN_IN_API;

    static {
        SignInOptionsBuilder clientKey = new SignInOptionsBuilder();
        ApiCallbacks clientBuilder = new ApiCallbacks(6);
        Descriptor2 descriptor = new Descriptor2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
        GOOGLE_SIGN_IN_API = descriptor;
    }
}
