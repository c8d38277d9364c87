/*
 * Bridges an asynchronous HTTP call to a suspended coroutine by resuming its continuation with
 * LoadError, LoadSuccess or the result of UnsuccessfulResponseResult. A transport failure resumes
 * with LoadError carrying the current status code. For a successful response the whole body is
 * buffered and gunzipped when Content-Encoding says gzip. It is then decoded as text and parsed
 * into SectionTypeTag, with the Kotlin serializer first and Gson as the fallback. The status code
 * and response are written into the IntRef and ObjectHolder2 shared with the code that built the
 * callback.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import unnamed.Buffer2;
import unnamed.Call;
import unnamed.Callback;
import unnamed.Closer;
import unnamed.CommonUtils;
import unnamed.ContentType;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import unnamed.GzipSource;
import unnamed.Headers;
import unnamed.IntRef;
import unnamed.ObjectHolder2;
import unnamed.Response;
import unnamed.ResponseBody;
import unnamed.ResultValue;
import unnamed.SerializerContext;
import unnamed.SerializerFactory;
import unnamed.Source2;
import unnamed.StartedCoroutine;

public final class ResponseCallback implements Callback {
    public final Continuation continuation;
    /**
     * Holds the status code; onResponse overwrites it, so onFailure reports whatever value it
     * holds at that moment.
     */
    public final IntRef responseState;
    public final ObjectHolder2 responseHolder;

    public ResponseCallback(StartedCoroutine coroutine, IntRef integerRef, ObjectHolder2 objectHolder2) {
        this.continuation = coroutine;
        this.responseState = integerRef;
        this.responseHolder = objectHolder2;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        call.getClass();
        iOException.getClass();
        Continuation continuation = this.continuation;
        int i = this.responseState.value;
        String message = iOException.getMessage();
        // A null exception message is replaced by a fixed text so the LoadError always carries a
        // message.
        continuation.resumeWith(new LoadError(message == null ? "Error message was empty" : message, i, null));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        // The response is stored before anything else so errorResult and the closing step below
        // can reach it through the holder.
        this.responseHolder.value = response;
        IntRef responseState = this.responseState;
        responseState.value = response.code;
        // Built once and used both for non-successful responses and for bodies that neither parser
        // can read.
        UnsuccessfulResponseResult errorResult = new UnsuccessfulResponseResult(responseState, response);
        if (response.successful) {
            Headers headers = response.headers;
            ResponseBody body = response.body;
            if (body != null) {
                Source2 source = body.source();
                if (source != null) {
                    // Requesting Long.MAX_VALUE bytes buffers the entire body before it is read.
                    source.request(Long.MAX_VALUE);
                    Buffer2 buffer = source.buffer();
                    // The header comparison ignores case, and a missing header compares as not
                    // equal, so the body is then read as is.
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzipSource = new GzipSource(buffer);
                        // On failure the gzip source is closed with the error attached and the
                        // call ends with LoadError. On success it is closed after inflating.
                        try {
                            // The inflated bytes go into a new buffer and replace the reference,
                            // so the text below is read from decompressed data.
                            buffer = new Buffer2();
                            buffer.writeAll(gzipSource);
                        } catch (Throwable e) {
                            try {
                                String message = e.getMessage();
                                this.continuation.resumeWith(new LoadError(message == null ? "Error message was empty" : message, responseState.value, null));
                                return;
                            } finally {
                                Closer.closeFinally(gzipSource, e);
                            }
                        }
                        gzipSource.close();
                    }
                    ContentType contentType = body.contentType();
                    Charset charset;
                    // A missing content type, or one without a charset, falls back to UTF-8.
                    if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    // buffer.size makes the whole buffered body one string.
                    String json = buffer.readString(buffer.size, charset).toString();
                    Object parsed = null;
                    Object serializerResult;
                    // A blank body skips both parsers, so parsed stays null and the call ends with
                    // the unsuccessful-response result.
                    if (StringsKt.isBlank(json)) {
                        serializerResult = null;
                    } else {
                        Object result;
                        try {
                            SerializerContext jsonConfig = JsonSettings.INSTANCE.getJsonConfigInstance();
                            result = jsonConfig.decodeFromString(SerializerFactory.serializerFor(SectionTypeTag.Companion.serializer()), json);
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        // A Failure and a null decode result both count as no result and are
                        // logged together with the body text under the PARSER tag.
                        boolean failed = result instanceof Failure;
                        if (failed) {
                            serializerResult = null;
                        } else {
                            serializerResult = result;
                        }
                        if (failed || serializerResult == null) {
                            Throwable cause = ResultValue.exceptionOrNull(result);
                            CommonUtils.logThrowable(CommonUtils.buildMessage("Kotlin serializer couldn't deserialize ", SectionTypeTag.class, " - ", json,
                                    " \nCause: "), cause, "PARSER", false, 12);
                        }
                    }
                    if (serializerResult == null) {
                        // Fall back to Gson when the Kotlin serializer gave no result
                        if (!StringsKt.isBlank(json)) {
                            Object result;
                            try {
                                result = JsonSettings.INSTANCE.getGsonInstance().deserialize(SectionTypeTag.class, json);
                            } catch (Throwable e) {
                                result = new Failure(e);
                            }
                            boolean failed = result instanceof Failure;
                            if (!failed) {
                                parsed = result;
                            }
                            if (failed || parsed == null) {
                                Throwable cause = ResultValue.exceptionOrNull(result);
                                CommonUtils.logThrowable(CommonUtils.buildMessage("Gson couldn't deserialize ", SectionTypeTag.class, " - ", json, " \nCause: "), cause,
                                        "PARSER", false, 12);
                            }
                        }
                    } else {
                        parsed = serializerResult;
                    }
                    // No parsed value here means the body was blank or both parsers failed.
                    if (parsed == null) {
                        this.continuation.resumeWith(errorResult.invoke());
                        return;
                    }
                    // The held response's body is closed before resuming with success.
                    Response heldResponse = (Response) this.responseHolder.value;
                    if (heldResponse != null) {
                        ResponseBody heldBody = heldResponse.body;
                        if (heldBody != null) {
                            heldBody.close();
                        }
                    }
                    // LoadSuccess carries the status code recorded above, for example 200,
                    // together with the parsed SectionTypeTag.
                    this.continuation.resumeWith(new LoadSuccess(this.responseState.value, parsed));
                }
            }
            return;
        }
        // A non-successful response goes straight to the unsuccessful-response result without
        // reading the body.
        this.continuation.resumeWith(errorResult.invoke());
    }
}
