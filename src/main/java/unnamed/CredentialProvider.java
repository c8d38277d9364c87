/*
 * Fetches a UCS credential through a request handler built from the provider's client, context,
 * storage callback and network capability. It then records, as a text label in storageType, which
 * key store the request used.
 */
package unnamed;

import android.content.Context;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

public final class CredentialProvider {
    public Context context;
    public NetworkCapability capability;
    public String keyAlias;
    public CredentialConfig config;
    public BundleStorage callback;
    public CredentialClient client;
    public String storageType;

    public final Credential fetchCredential(int keyType, String packageName, String extra) throws UcsException {
        // The counter carries the shared dependencies into the request handler, so each field
        // copied here must be set on the provider before fetchCredential is called.
        ReferenceCounter counter = new ReferenceCounter(23, false);
        counter.client = client;
        counter.context = context;
        counter.storage = callback;
        counter.capability = capability;
        CredentialRequest handler = new CredentialRequest(counter);
        try {
            // The handler is also passed as its own last argument. The app id comes from config,
            // so a null config fails here with a NullPointerException.
            return handler.execute(keyType, config.getAppId(), keyAlias, packageName, extra, handler);
        } finally {
            // Runs whether or not execute throws, so storageType reflects the handler's key store
            // type even after a failure. Types 0 to 3 map to fixed names, and any other value
            // gives an empty string.
            switch (handler.keyStoreType) {
                case 0:
                    storageType = "Kid";
                    break;
                case 1:
                    storageType = "AndroidKS";
                    break;
                case 2:
                    storageType = "AndroidKS_EC";
                    break;
                case 3:
                    storageType = "Huks_EC";
                    break;
                default:
                    storageType = "";
                    break;
            }
        }
    }
}
