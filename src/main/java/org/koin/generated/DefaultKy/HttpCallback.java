/*
 * Bridges an asynchronous HTTP call to a suspended coroutine, delivering results by resuming
 * continuation with a ResultCode, a LoadSuccess or whatever ResponseError builds. onFailure
 * resumes at once with the exception text and the code held in responseRef. onResponse first
 * records the response and its status in the two holders it shares with ResponseError, then, when
 * response.q is true, reads the body, inflates it if gzip, decodes it as text and parses it into
 * LoadResult with Gson after a logged Kotlin serializer attempt. A blank or unparsable body
 * resumes with the ResponseError result; a parsed one closes the held body and resumes with
 * LoadSuccess.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.CommonUtils;
import unnamed.a07;
import unnamed.bj1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import unnamed.ep9;
import unnamed.fg9;
import unnamed.gs4;
import unnamed.h3a;
import unnamed.he1;
import unnamed.ig9;
import unnamed.ip3;
import unnamed.jed;
import unnamed.ld1;
import unnamed.ResultCompanion;
import kotlin.Result.Failure;
import kotlin.reflect.KClass;
import unnamed.ResultValue;
import unnamed.u49;
import unnamed.ui1;
import kotlin.coroutines.Continuation;
import unnamed.vg6;
import unnamed.w49;
import unnamed.wq4;

public final class HttpCallback implements bj1 {
    public final Continuation continuation;
    /**
     * Holder whose field a carries the HTTP status; onResponse writes it, and onFailure,
     * ResponseError and the final LoadSuccess read it.
     */
    public final u49 responseRef;
    /**
     * Holder whose field a keeps the response so its body can be closed after a successful parse.
     */
    public final w49 responseHolder;

    public HttpCallback(ep9 continuation, u49 intRef, w49 objectHolder) {
        this.continuation = continuation;
        this.responseRef = intRef;
        this.responseHolder = objectHolder;
    }

    @Override
    public final void onFailure(ui1 call, IOException e) {
        // These getClass calls act as null checks: a null call or exception throws
        // NullPointerException before anything resumes.
        call.getClass();
        e.getClass();
        Continuation continuation = this.continuation;
        // If onResponse never ran, this is whatever responseRef held beforehand.
        int responseCode = this.responseRef.a; // Код ответа от сервера

        // Получаем сообщение об ошибке,
        // если сообщение исключения равно null, используем стандартное сообщение "Error message was empty"
        String message = e.getMessage();
        String errorMessage = message == null ? "Error message was empty" : message;
        ResultCode resultCode = new ResultCode(errorMessage, responseCode, null);
        ResultCompanion resultCompanion = ResultValue.Companion;
        // The ResultCode is passed straight to resumeWith, so the suspended caller gets it as a
        // normal value, not as a thrown error.
        continuation.resumeWith(resultCode);
    }

    @Override
    public final void onResponse(ui1 call, fg9 response) {
        call.getClass();
        response.getClass();

        // Сохраняем полученный ответ в объект responseHolder
        responseHolder.a = response;

        // Сохраняем код ответа HTTP в переменной responseRef
        u49 responseRef = this.responseRef;
        responseRef.a = response.d;

        // Built once from the shared status holder and the response; its invoke result is the
        // value sent on every error exit below.
        ResponseError responseError = new ResponseError(responseRef, response);
        // When response.q is false the body is never read and the ResponseError result is sent
        // right away.
        if (response.q) {
            gs4 headers = response.f;
            ig9 body = response.g;
            if (body != null) {
                he1 source = body.z();
                if (source != null) {
                    // Asks the source for up to Long.MAX_VALUE bytes before taking its buffer, so
                    // the buffer holds the whole body to decode.
                    source.request(Long.MAX_VALUE);
                    ld1 buffer = source.e();
                    // A gzip body is inflated into a fresh buffer. If inflating throws, the gzip
                    // source is closed with that throwable attached and the responseError result is
                    // sent; on success it is closed right after.
                    if ("gzip".equalsIgnoreCase(headers.a("Content-Encoding"))) {
                        wq4 gzipSource = new wq4(buffer);
                        try {
                            buffer = new ld1();
                            buffer.C0(gzipSource);
                        } catch (Throwable th) {
                            jed.a(gzipSource, th);
                            this.continuation.resumeWith(responseError.invoke());
                            return;
                        }
                        gzipSource.close();
                    }
                    a07 mediaType = body.p();
                    Charset charset;
                    // Falls back to UTF-8 when the body has no media type or the media type yields
                    // no charset.
                    if (mediaType == null || (charset = mediaType.a(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                        charset.getClass();
                    }
                    buffer.getClass();
                    // The resulting text feeds both parse attempts and their log messages.
                    String jsonString = buffer.d0(buffer.b_2, charset).toString();

                    // Сначала пробуем Kotlin serializer: сериализатор для Object не зарегистрирован,
                    // поэтому попытка всегда завершается ошибкой, которая только логируется
                    if (!StringsKt.isBlank(jsonString)) {
                        try {
                            ResultCompanion resultCompanion = ResultValue.Companion;
                            vg6 serializersModule = JsonSettings.INSTANCE.getJsonConfigInstance().b;
                            Reflection.getOrCreateKotlinClass(LoadResult.class);
                            KClass objectClass = Reflection.getOrCreateKotlinClass(Object.class);
                            serializersModule.getClass();
                            ip3.a.getClass();
                            // Both branches throw, either h3a naming the class or a
                            // ClassCastException, so control always reaches the catch below and no
                            // value comes out of this block.
                            if (((Map) serializersModule.b).get(objectClass) == null) {
                                String className;
                                throw new h3a("Serializer for class '"
                                        + ((className = objectClass.getQualifiedName()) == null ? "<local class name not available>" : className)
                                        + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
                            }
                            throw new ClassCastException();
                        } catch (Throwable th) {
                            ResultCompanion resultCompanion = ResultValue.Companion;
                            Throwable cause = ResultValue.exceptionOrNull(new Failure(th));
                            CommonUtils.logThrowable(CommonUtils.concat("Kotlin serializer couldn't deserialize ", LoadResult.class, " - ", jsonString,
                                    " \nCause: "), cause, "PARSER", false, 12);
                        }
                    }

                    // Затем восстанавливаем объект с помощью Gson
                    boolean isBlank = StringsKt.isBlank(jsonString);
                    Object result = null;
                    if (!isBlank) {
                        Object parsed;
                        try {
                            ResultCompanion resultCompanion = ResultValue.Companion;
                            // Any throwable from the Gson d call is captured as a Failure instead
                            // of escaping the callback.
                            parsed = JsonSettings.INSTANCE.getGsonInstance().d(LoadResult.class, jsonString);
                        } catch (Throwable th) {
                            ResultCompanion resultCompanion = ResultValue.Companion;
                            parsed = new Failure(th);
                        }
                        boolean failed = parsed instanceof Failure;
                        if (!failed) {
                            result = parsed;
                        }
                        // A parse that succeeds but yields null is logged the same way as a thrown
                        // error, with a null cause.
                        if (failed || result == null) {
                            Throwable cause = ResultValue.exceptionOrNull(parsed);
                            CommonUtils.logThrowable(CommonUtils.concat("Gson couldn't deserialize ", LoadResult.class, " - ", jsonString, " \nCause: "), cause,
                                    "PARSER", false, 12);
                        }
                    }
                    // A null result covers blank text, a failed parse and a null parse; each
                    // resumes with the ResponseError result.
                    if (result == null) {
                        Continuation continuation = this.continuation;
                        ResultCompanion resultCompanion = ResultValue.Companion;
                        continuation.resumeWith(responseError.invoke());
                        return;
                    }
                    // Only on success is the held response's body closed here, before the caller
                    // is resumed.
                    fg9 heldResponse = (fg9) responseHolder.a;
                    if (heldResponse != null) {
                        ig9 heldBody = heldResponse.g;
                        if (heldBody != null) {
                            heldBody.close();
                        }
                    }
                    Continuation continuation = this.continuation;
                    ResultCompanion resultCompanion = ResultValue.Companion;
                    // The status comes from responseRef, the value copied from response.d above.
                    continuation.resumeWith(new LoadSuccess(this.responseRef.a, result));
                }
            }
            return;
        }
        Continuation continuation = this.continuation;
        ResultCompanion resultCompanion = ResultValue.Companion;
        continuation.resumeWith(responseError.invoke());
    }
}
