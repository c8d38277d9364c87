/*
 * Bridges an HTTP callback to a suspended coroutine that expects a SectionTypeTag. On a network
 * error it resumes with a ResultCode carrying the message and the stored status. On a non-success
 * status or an unparseable body it resumes with whatever ResponseFallback returns. On success it
 * buffers the whole body, gunzips it if the header asks, decodes it with the content-type charset,
 * and tries Kotlin serialization and then Gson. It then closes the stored body and resumes with
 * LoadSuccess. The IntRef and holder are shared with the caller.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import unnamed.Buffer2;
import unnamed.Callback;
import unnamed.Call;
import unnamed.Closer;
import unnamed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import unnamed.GzipSource;
import unnamed.Headers;
import unnamed.ImageSourceStream;
import unnamed.Instant2;
import unnamed.IntRef;
import unnamed.ObjectHolder2;
import unnamed.Response;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.SerializerContext;
import unnamed.Source2;
import unnamed.StartedCoroutine;
import unnamed.TypeHelper;

public final class JsonResponseCallback implements Callback {
    public final Continuation continuation;
    /**
     * Holds the HTTP status. onResponse writes it, and onFailure and LoadSuccess read it.
     */
    public final IntRef responseState;
    /**
     * Keeps the latest response so its body can be closed after a successful parse.
     */
    public final ObjectHolder2 responseRef;

    public JsonResponseCallback(StartedCoroutine startedCoroutine, IntRef intRef, ObjectHolder2 objectHolder) {
        this.continuation = startedCoroutine;
        this.responseState = intRef;
        this.responseRef = objectHolder;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        call.getClass();
        iOException.getClass();
        Continuation continuation = this.continuation;
        // Whatever status was stored earlier, since no response reaches this callback.
        int code = this.responseState.element;
        String message = iOException.getMessage();
        if (message == null) {
            // A null IOException message is replaced, so ResultCode always gets some text.
            message = "Error message was empty";
        }

        ResultCode error = new ResultCode(message, code, null);
        ResultCompanion companion = ResultValue.Companion;
        // Resumes normally with an error value, not by throwing into the coroutine.
        continuation.resumeWith(error);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        this.responseRef.value = response;
        IntRef ref = this.responseState;
        ref.element = response.code;
        // Built once and reused by each failure branch below.
        ResponseFallback fallback = new ResponseFallback(ref, response);
        if (!response.isSuccessful) {
            Continuation continuation = this.continuation;
            ResultCompanion companion = ResultValue.Companion;
            continuation.resumeWith(fallback.invoke());
        } else {
            Headers headers = response.headers;
            Source2 body = response.body;
            if (body != null) {
                ImageSourceStream source = body.source();
                if (source != null) {
                    // Pulls the entire body into the source's buffer before it is read.
                    source.request(Long.MAX_VALUE);
                    Buffer2 buffer = source.buffer();
                    // The header match ignores case, so "GZIP" also triggers decompression into a
                    // fresh buffer.
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzipSource = new GzipSource(buffer);
                        try {
                            buffer = new Buffer2();
                            buffer.writeAll(gzipSource);
                        } catch (Throwable e) {
                            // The gzip source is closed and the fallback is sent. The success
                            // path closes it just below.
                            Closer.closeSuppressed(gzipSource, e);
                            this.continuation.resumeWith(fallback.invoke());
                            return;
                        }
                        gzipSource.close();
                    }

                    Instant2 contentType = body.contentType();
                    Charset charset;
                    if (contentType != null) {
                        // UTF-8 is used when the content type is absent or names no charset.
                        charset = StandardCharsets.UTF_8;
                        Charset charset2 = contentType.charset(charset);
                        if (charset2 != null) {
                            charset = charset2;
                        }
                    } else {
                        charset = StandardCharsets.UTF_8;
                        charset.getClass();
                    }

                    buffer.getClass();
                    String string = buffer.readString(buffer.size, charset).toString();
                    // A blank body skips both parsers. parsed stays null, and the fallback value
                    // is sent.
                    boolean blank = StringsKt.isBlank(string);
                    Object parsed = null;
                    Object serializerResult;
                    // Kotlin serialization first, Gson as the fallback.
                    if (blank) {
                        serializerResult = null;
                    } else {
                        Object attempt;
                        try {
                            ResultCompanion companion = ResultValue.Companion;
                            SerializerContext json = JsonSettings.INSTANCE.getJsonConfigInstance();
                            json.getClass();
                            attempt = json.decodeFromString(TypeHelper.typeOf(SectionTypeTag.Companion.serializer()), string);
                        } catch (Throwable e) {
                            ResultCompanion companion = ResultValue.Companion;
                            attempt = new Failure(e);
                        }

                        boolean failed = attempt instanceof Failure;
                        // A Failure and a null result both count as failure. Either one is logged
                        // under "PARSER" with the raw body text.
                        if (failed) {
                            serializerResult = null;
                        } else {
                            serializerResult = attempt;
                        }
                        if (failed || serializerResult == null) {
                            Throwable cause = ResultValue.exceptionOrNull(attempt);
                            CommonUtils.logWithCause(CommonUtils.buildMessage("Kotlin serializer couldn't deserialize ", SectionTypeTag.class, " - ", string, " \nCause: "), cause, "PARSER", false, 12);
                        }
                    }

                    if (serializerResult == null) {
                        // Reached when Kotlin serialization failed; Gson gets the same text.
                        if (!StringsKt.isBlank(string)) {
                            Object attempt;
                            try {
                                ResultCompanion companion = ResultValue.Companion;
                                attempt = JsonSettings.INSTANCE.getGsonInstance().fromJson(SectionTypeTag.class, string);
                            } catch (Throwable e) {
                                ResultCompanion companion = ResultValue.Companion;
                                attempt = new Failure(e);
                            }

                            boolean failed = attempt instanceof Failure;
                            if (!failed) {
                                parsed = attempt;
                            }
                            if (failed || parsed == null) {
                                Throwable cause = ResultValue.exceptionOrNull(attempt);
                                CommonUtils.logWithCause(CommonUtils.buildMessage("Gson couldn't deserialize ", SectionTypeTag.class, " - ", string, " \nCause: "), cause, "PARSER", false, 12);
                            }
                        }
                    } else {
                        parsed = serializerResult;
                    }

                    // Both parsers failed, so the fallback value is sent instead of LoadSuccess.
                    if (parsed == null) {
                        Continuation continuation = this.continuation;
                        ResultCompanion companion = ResultValue.Companion;
                        continuation.resumeWith(fallback.invoke());
                        return;
                    }

                    Response storedResponse = (Response)this.responseRef.value;
                    if (storedResponse != null) {
                        Source2 storedBody = storedResponse.body;
                        if (storedBody != null) {
                            // Closed only after a successful parse, because the text has already
                            // been read out of it.
                            storedBody.close();
                        }
                    }

                    Continuation continuation = this.continuation;
                    ResultCompanion companion = ResultValue.Companion;
                    // Pairs the stored status code with the parsed object.
                    continuation.resumeWith(new LoadSuccess(this.responseState.element, parsed));
                }
            }
        }
    }
}
