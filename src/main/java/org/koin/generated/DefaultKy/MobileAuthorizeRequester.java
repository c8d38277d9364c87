/*
 * Sends the OIDC mobile-authorize request and suspends until the reply arrives.
 * requestMobileAuthorize builds a token payload from the code, a client id and the device id, sets
 * up a POST to CSAFront/oauth/mobile-authorize, and enqueues it on the shared HTTP client.
 * AuthorizeResponseCallback receives the wrapped continuation together with the status and
 * response holders it shares with this method, and resumes the caller once the call completes.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;

import sid.sdk.global.models.OIDCParams;

import unnamed.ContinuationHandle;
import unnamed.CoroutineIntrinsics;
import unnamed.HttpCall;
import unnamed.HttpCallClient;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.HttpResponse;
import unnamed.HttpResponseBody;
import unnamed.IntHolder;
import unnamed.ObjectHolder2;
import unnamed.StartedCoroutine;

public final class MobileAuthorizeRequester implements AuthRequester {
    public final HttpClientHolder httpClient;

    public MobileAuthorizeRequester(HttpClientHolder httpClient) {
        this.httpClient = httpClient;
    }

    public final Object requestMobileAuthorize(String code, OIDCParams oIDCParams, ContinuationHandle continuation) {
        String cachedClientId = OidcConfig.cachedClientId;
        // Uses the cached client id when present and falls back to OidcConfig's default only when
        // none is cached.
        String clientId = cachedClientId == null ? OidcConfig.defaultClientId() : cachedClientId;
        String deviceId = OidcConfig.deviceId();
        AuthTokenPayload payload = new AuthTokenPayload(code, clientId, deviceId, oIDCParams);
        ComponentHolder componentHolder = ((DelegatingWrapper) this.httpClient).delegate;
        HttpMethod method = HttpMethod.POST;
        String url = UrlBuilder.build("CSAFront/oauth/mobile-authorize");
        HttpRequestBuilder builder = new HttpRequestBuilder();
        RequestSetup.applyMethod(builder, method, payload);
        RequestSetup.applyDefaults(builder);
        builder.url(url);
        HttpRequest request = new HttpRequest(builder);
        HttpComponent component = componentHolder.component;
        // Wraps the caller's intercepted continuation so the enqueue callback can resume it once
        // the call finishes.
        StartedCoroutine resumable = new StartedCoroutine(CoroutineIntrinsics.intercepted(continuation));
        IntHolder statusCode = new IntHolder(0);
        // The status starts at -1, so an error raised before any response is read reports -1
        // rather than 0.
        statusCode.element = -1;
        ObjectHolder2 responseHolder = new ObjectHolder2(0);
        try {
            if (false) {
                throw (IOException) null;
            }
            HttpCallClient client = ((HttpClientWrapper) component.clientWrapper).client;
            new HttpCall(client, request, false).enqueue(new AuthorizeResponseCallback(resumable, statusCode, responseHolder));
        } catch (IOException e) {
            int status = statusCode.element;
            String message = e.getMessage();
            // A null exception message is replaced by fixed text, so the ResultCode always carries
            // a message.
            String errorMessage = message == null ? "Error message was empty" : message;
            // Errors resume the coroutine with a ResultCode value instead of throwing, so the
            // caller receives the failure as its result.
            ResultCode error = new ResultCode(errorMessage, status, null);
            resumable.resumeWith(error);
        } finally {
            // Release the response body once the call has been handed off
            HttpResponse response = (HttpResponse) responseHolder.element;
            if (response != null) {
                HttpResponseBody body = response.body;
                if (body != null) {
                    body.close();
                }
            }
        }
        return resumable.getOrThrow();
    }
}
