/*
 * Static helpers that prepare a RequestBuilder2. They add header sets for authorized and default
 * requests and choose the HTTP method and body. Default headers carry a hyphen-free random request
 * id and a session id read from a lazily created shared value. The POST body is serialized to
 * JSON, with each serializer failure logged under the PARSER tag.
 */
package org.koin.generated.DefaultKy;

import java.util.Map;
import java.util.UUID;

import unnamed.BodyFactory;
import unnamed.CommonUtils;
import unnamed.DeferredValue;
import unnamed.ErrorReporter;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.LazyFactory2;
import kotlin.LazyThreadSafetyMode;
import unnamed.RequestBody;
import unnamed.RequestBuilder2;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.SerializerNotFoundException;
import unnamed.SerializerRegistry;

public abstract class HttpRequestHelper {
    /**
     * Created on the first getValue under synchronization; every later request reuses the same
     * object and its sessionId.
     */
    public static final DeferredValue lazyJson = LazyFactory2.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup3.instance);

    public static final void addAuthHeaders(RequestBuilder2 request, String accessToken) {
        // For example, token "abc" gives the header "Bearer abc". String.concat throws
        // NullPointerException if the token is null.
        request.addHeader("Authorization", "Bearer ".concat(accessToken));
        request.addHeader("Accept", "application/json");
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Accept-Charset", "UTF-8");
    }

    public static final void addDefaultHeaders(RequestBuilder2 request) {
        // UUID.toString gives 36 characters with four hyphens; removing them leaves 32 hex
        // characters for RqUID.
        String uuid = UUID.randomUUID().toString();
        request.addHeader("RqUID", kotlin.text.StringsKt.replace(uuid, "-", "", false));
        // The lazy value is cast to AuthStateHolder and then AuthSession, so any other type fails
        // with ClassCastException. The same sessionId is sent as LogUid and as Process-ID.
        request.addHeader("LogUid", ((AuthSession) (AuthStateHolder) lazyJson.getValue()).sessionId);
        request.addHeader("Process-ID", ((AuthSession) (AuthStateHolder) lazyJson.getValue()).sessionId);
        request.addHeader("Accept", "application/json");
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Accept-Charset", "UTF-8");
    }

    public static final void setRequestBody(RequestBuilder2 $this$setRequestBody, HttpMethod method, Object body) {
        // Dispatch on enum position: 0 sends GET with no body and 1 sends POST with a JSON body.
        // Any other ordinal is reported, and the builder is left without a method.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                int i = RequestBody.contentType;
                // The Kotlin serializer path always ends in an exception, so the body is built by Gson
                try {
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    SerializerRegistry registry = JsonSettings.INSTANCE.getJsonConfigInstance().serializersModule;
                    // The lookup is keyed by Object's KClass, not by the body's runtime class.
                    KClass kClass = Reflection.getOrCreateKotlinClass(Object.class);
                    if (((Map) registry.contextualSerializers).get(kClass) == null) {
                        String name;
                        throw new SerializerNotFoundException("Serializer for class '"
                                + ((name = kClass.getQualifiedName()) == null ? "<local class name not available>" : name)
                                + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
                    }
                    throw new ClassCastException();
                } catch (Throwable th) {
                    ResultCompanion resultCompanion2 = ResultValue.Companion;
                    Throwable cause = ResultValue.exceptionOrNull(new Failure(th));
                    CommonUtils.logThrowable(new StringBuilder("Kotlin serializer couldn't serialize ").append(Object.class).append(" - ")
                            .append(body).append(" \nCause: "), cause, "PARSER", false, 12);
                    Object gsonResult;
                    try {
                        // Gson serializes using the body's runtime class; a thrown exception is
                        // stored as a Failure rather than propagated.
                        gsonResult = JsonSettings.INSTANCE.getGsonInstance().toJson(body);
                    } catch (Throwable th2) {
                        ResultCompanion resultCompanion3 = ResultValue.Companion;
                        gsonResult = new Failure(th2);
                    }
                    boolean failed = gsonResult instanceof Failure;
                    String json = (String) (failed ? null : gsonResult);
                    // A Gson exception and a null string are handled alike: the cause, null in the
                    // second case, is logged and execution continues.
                    if (failed || json == null) {
                        Throwable gsonCause = ResultValue.exceptionOrNull(gsonResult);
                        CommonUtils.logThrowable(new StringBuilder("Gson couldn't serialize ").append(Object.class).append(" - ").append(body)
                                .append(" \nCause: "), gsonCause, "PARSER", false, 12);
                    }
                    // POST is still set when Gson fails, with an empty-string body and a null
                    // media type.
                    $this$setRequestBody.setMethod("POST", BodyFactory.create(json == null ? "" : json, null));
                    return;
                }
            }
            ErrorReporter.report();
            return;
        }
        // Ordinal 0 sets GET with a null body.
        $this$setRequestBody.setMethod("GET", null);
    }
}
