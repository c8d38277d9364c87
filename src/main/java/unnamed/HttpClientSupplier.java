/*
 * Supplier that, when invoked, calls one of two static HttpClient methods on the held client,
 * chosen by mode.
 */
package unnamed;

import com.vk.id.network.http.HttpClient;

import kotlin.jvm.functions.Function0;

public final class HttpClientSupplier implements Function0 {
    public final int mode;
    public final HttpClient client;

    public HttpClientSupplier(HttpClient httpClient, int i) {
        this.mode = i;
        this.client = httpClient;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 calls HttpClient.a; every other mode falls to HttpClient.b.
            case 0:
                return HttpClient.a(this.client);
            default:
                return HttpClient.b(this.client);
        }
    }
}
