/*
 * OkHttp interceptor that runs each request through the inherited addAuthorization before
 * proceeding. signRequest signs the given message with the SignatureManager singleton and returns
 * a copy of the request carrying the signature under the authorization header. Signing failures
 * are rethrown as AuthException.
 */
package com.huawei.location.lite.common.http.interceptor;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.util.SignMessageReq;
import com.huawei.location.lite.common.util.tss.SignatureManager;
import com.huawei.location.lite.common.util.tss.TssException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TssAuthInterceptor extends BaseAuthInterceptor {
    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) {
        Request request = chain.request();
        request = addAuthorization(request);
        return chain.proceed(request);
    }

    @Override
    public Request signRequest(Request request, SignMessageReq signMessageReq) {
        try {
            String sign = SignatureManager.getInstance().sign(signMessageReq);
            return request.newBuilder().a("authorization", sign).build();
        } catch (TssException e) {
            // sneakyThrow never returns. The leading throw only satisfies the compiler, and T is
            // inferred as RuntimeException here, so AuthException needs no throws clause.
            throw sneakyThrow(new AuthException(e.getErrorCode()));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original exception object is thrown unchanged.
        throw (T) throwable;
    }
}
