/*
 * Sends ELK partner HTTP requests and exposes them as suspend-style calls that take a
 * Continuation. Each request method fills a RequestBuilder2 with method, body, headers and URL,
 * wraps it in a Request, takes the HttpEngine from apiConfig's component holder and enqueues it
 * through a Presenter with a callback that shares three objects: the StartedCoroutine built from
 * the caller's continuation, an IntRef for the status code and an ObjectHolder2 for the response.
 * The coroutine is resumed either by that callback or, on IOException, with a ResultCode built
 * here; whatever getOrThrow then reports goes back to the caller.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import unnamed.Presenter;
import unnamed.CoroutineIntrinsics;
import unnamed.StartedCoroutine;
import unnamed.HttpResponse;
import unnamed.BundleUtils;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.Source2;
import unnamed.IntRef;
import unnamed.ObjectHolder2;
import unnamed.RequestBuilder2;
import unnamed.Request;
import unnamed.HttpEngine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ElkApiClient implements AuthService {
    public final Wrapper apiConfig;
    public final ActionHandler2 environment;
    public final AuthSession2 sessionProvider;

    static {
        // Constructs an ApiUrls once when the class is initialised; the instance is not stored,
        // and buildUrl reads the base URL through a static method.
        new ApiUrls();
    }

    public ElkApiClient(Wrapper wrapper, ActionHandler2 actionHandler2, AuthSession2 authSession2) {
        // getClass calls reject null dependencies with NullPointerException at construction.
        wrapper.getClass();
        actionHandler2.getClass();
        authSession2.getClass();
        this.apiConfig = wrapper;
        this.environment = actionHandler2;
        this.sessionProvider = authSession2;
    }

    /**
     * Concatenates base URL, fixed ELK path, partner id and the two encoded arguments with no
     * separator between them, then appends .json; for partner id p1 and arguments a and b, left
     * unchanged by the encoder, the tail is /external_partners/elk/p1ab.json. environment must be
     * a UiStateStore or the cast throws ClassCastException.
     */
    public final String buildUrl(String str, String str2) {
        return ApiUrls.getBaseUrl() + "/external_partners/elk/" + ((UiStateStore) this.environment).getPartnerId()
                + UrlEncoder.encode(str) + UrlEncoder.encode(str2) + ".json";
    }

    public final Object getOfferJson(String str, String str2, String str3, Continuation continuation) {
        String buildUrl;
        Wrapper wrapper = this.apiConfig;
        // A non-null str2 is taken as the complete URL and str and str3 are ignored; otherwise the
        // URL is built from str and str3.
        if (str2 != null) {
            buildUrl = str2;
        } else {
            buildUrl = buildUrl(str, str3);
        }
        HttpMethod httpMethod = HttpMethod.GET;
        if (buildUrl == null) {
            buildUrl = StringSanitizer.sanitize("");
        }
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        // GET carries no body, and only the default headers are added.
        HttpRequestHelper.setRequestBody(requestBuilder2, httpMethod, null);
        HttpRequestHelper.addDefaultHeaders(requestBuilder2);
        requestBuilder2.url(buildUrl);
        Request request = new Request(requestBuilder2);
        ComponentHolder componentHolder = wrapper.value;
        StartedCoroutine startedCoroutine = new StartedCoroutine(CoroutineIntrinsics.intercepted(continuation));
        IntRef intRef = new IntRef(0);
        // -1 is the status code in place until one is stored; an IOException error built below
        // carries whatever value intRef holds at that moment.
        intRef.element = -1;
        ObjectHolder2 objectHolder2 = new ObjectHolder2(0);
        try {
            // keeps the IOException handler valid for a call that declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            HttpEngine httpEngine = ((DualBuilder) componentHolder.first).first;
            httpEngine.getClass();
            // The callback receives the same coroutine, status holder and response holder, so
            // completion and the response come back to this method through them.
            new Presenter(httpEngine, request, false).enqueue(new OfferJsonCallback(startedCoroutine, intRef, objectHolder2));
        } catch (IOException e) {
            int i = intRef.element;
            String message = e.getMessage();
            // A null exception message is replaced so the ResultCode always has text.
            if (message == null) {
                message = "Error message was empty";
            }
            String str4 = message;
            ResultCompanion resultCompanion = ResultValue.Companion;
            startedCoroutine.resumeWith(new ResultCode(str4, i, (String) null));
        } finally {
            // Closes the body of any response stored in objectHolder2 by the time this block runs;
            // with none stored, nothing is closed.
            HttpResponse httpResponse = (HttpResponse) objectHolder2.element;
            if (httpResponse != null) {
                Source2 source2 = httpResponse.body;
                if (source2 != null) {
                    source2.close();
                }
            }
        }
        // getOrThrow yields either the resumed value or COROUTINE_SUSPENDED; both are returned as
        // they are.
        Object result = startedCoroutine.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Posts a form body made of str2 and str3 to URL str, a null URL becoming the empty string,
     * with auth headers built from str4 followed by every ELK header in the session's network
     * config.
     */
    public final Object postJson(String str, String str2, String str3, String str4, Continuation continuation) {
        Wrapper wrapper = this.apiConfig;
        HttpMethod httpMethod = HttpMethod.POST;
        FormBody formBody = new FormBody(str2, str3);
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        HttpRequestHelper.setRequestBody(requestBuilder2, httpMethod, formBody);
        HttpRequestHelper.addAuthHeaders(requestBuilder2, str4);
        AuthSession2 authSession2 = this.sessionProvider;
        authSession2.getClass();
        // authSession2 must be an AuthSession0; a missing ELK header map is replaced by an empty
        // one so the loop below adds nothing.
        Map headersELK = ((AuthSession0) authSession2).getSnapshot().config.getNetwork().getHeadersELK();
        if (headersELK == null) {
            headersELK = BundleUtils.EMPTY_MAP;
            headersELK.getClass();
        }
        for (Map.Entry entry : (Set<Map.Entry>) headersELK.entrySet()) {
            requestBuilder2.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        if (str == null) {
            str = "";
        }
        requestBuilder2.url(str);
        Request request = new Request(requestBuilder2);
        ComponentHolder componentHolder = wrapper.value;
        StartedCoroutine startedCoroutine = new StartedCoroutine(CoroutineIntrinsics.intercepted(continuation));
        IntRef intRef = new IntRef(0);
        intRef.element = -1;
        ObjectHolder2 objectHolder2 = new ObjectHolder2(0);
        try {
            // keeps the IOException handler valid for a call that declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            HttpEngine httpEngine = ((DualBuilder) componentHolder.first).first;
            httpEngine.getClass();
            new Presenter(httpEngine, request, false).enqueue(new PostJsonCallback(startedCoroutine, intRef, objectHolder2));
        } catch (IOException e) {
            int i = intRef.element;
            String message = e.getMessage();
            if (message == null) {
                message = "Error message was empty";
            }
            String str5 = message;
            ResultCompanion resultCompanion = ResultValue.Companion;
            startedCoroutine.resumeWith(new ResultCode(str5, i, (String) null));
        } finally {
            HttpResponse httpResponse = (HttpResponse) objectHolder2.element;
            if (httpResponse != null) {
                Source2 source2 = httpResponse.body;
                if (source2 != null) {
                    source2.close();
                }
            }
        }
        Object result = startedCoroutine.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Posts the ids str and str2 as a ReportIdentifier body to the sanitized relative path
     * elk/api/v1/offers-feedback, with default headers only.
     */
    public final Object postOffersFeedback(String str, String str2, Continuation continuation) {
        Wrapper wrapper = this.apiConfig;
        String sanitize = StringSanitizer.sanitize("elk/api/v1/offers-feedback");
        HttpMethod httpMethod = HttpMethod.POST;
        ReportIdentifier reportIdentifier = new ReportIdentifier(str, str2);
        // Falls back to a sanitized empty string only when sanitize returns null.
        String url = sanitize == null ? StringSanitizer.sanitize("") : sanitize;
        RequestBuilder2 requestBuilder2 = new RequestBuilder2();
        HttpRequestHelper.setRequestBody(requestBuilder2, httpMethod, reportIdentifier);
        HttpRequestHelper.addDefaultHeaders(requestBuilder2);
        requestBuilder2.url(url);
        Request request = new Request(requestBuilder2);
        ComponentHolder componentHolder = wrapper.value;
        StartedCoroutine startedCoroutine = new StartedCoroutine(CoroutineIntrinsics.intercepted(continuation));
        IntRef intRef = new IntRef(0);
        intRef.element = -1;
        ObjectHolder2 objectHolder2 = new ObjectHolder2(0);
        try {
            // keeps the IOException handler valid for a call that declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            HttpEngine httpEngine = ((DualBuilder) componentHolder.first).first;
            httpEngine.getClass();
            new Presenter(httpEngine, request, false).enqueue(new HttpCallback(startedCoroutine, intRef, objectHolder2));
        } catch (IOException e) {
            int i = intRef.element;
            String message = e.getMessage();
            if (message == null) {
                message = "Error message was empty";
            }
            String str3 = message;
            ResultCompanion resultCompanion = ResultValue.Companion;
            startedCoroutine.resumeWith(new ResultCode(str3, i, (String) null));
        } finally {
            HttpResponse httpResponse = (HttpResponse) objectHolder2.element;
            if (httpResponse != null) {
                Source2 source2 = httpResponse.body;
                if (source2 != null) {
                    source2.close();
                }
            }
        }
        Object result = startedCoroutine.getOrThrow();
        // The response value is dropped: the caller gets the suspension marker while the call is
        // pending, otherwise Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
