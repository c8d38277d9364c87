/*
 * Adapts one of two static VKIDApiService handlers into a Kotlin Function1 that takes an
 * HttpResponse, so a response step can be passed as a callback. The kind set at construction
 * decides which handler each invoke applies to the stored service.
 */
package unnamed;

import com.vk.id.internal.api.VKIDApiService;
import com.vk.id.network.http.HttpResponse;

import kotlin.jvm.functions.Function1;

public final class ApiServiceInvoker implements Function1 {
    public final int kind;
    public final VKIDApiService service;

    public ApiServiceInvoker(VKIDApiService vKIDApiService, int i) {
        this.kind = i;
        this.service = vKIDApiService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        VKIDApiService vKIDApiService = this.service;
        HttpResponse httpResponse = (HttpResponse) obj;
        // Kind 0 selects handler b; every other value, not only 1, falls through to handler a.
        switch (i) {
            case 0:
                return VKIDApiService.b(vKIDApiService, httpResponse);
            default:
                return VKIDApiService.a(vKIDApiService, httpResponse);
        }
    }
}
