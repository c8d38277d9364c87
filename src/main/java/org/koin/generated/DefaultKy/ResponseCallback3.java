/*
 * Completes a suspended coroutine with the outcome of an HTTP call for an AppTokenResponse.
 * onFailure resumes with a ResultCode built from the stored status code and the exception message.
 * onResponse saves the response and its status in the shared holders. For a successful response it
 * reads the whole body, inflating it when it is gzip-encoded, and decodes it as text. It then
 * tries the Kotlin serializer and falls back to Gson. It resumes with a LoadSuccess, or with the
 * error built by ElkErrorFactory when parsing fails or the status is not successful.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import unnamed.Buffer2;
import unnamed.Callback;
import unnamed.Closer;
import unnamed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import unnamed.GzipSource;
import unnamed.Headers;
import unnamed.HttpCall;
import unnamed.HttpResponse;
import unnamed.ImageSourceStream;
import unnamed.Instant2;
import unnamed.IntRef;
import unnamed.ObjectHolder2;
import unnamed.ResultCompanion;
import unnamed.ResultValue;
import unnamed.SerializerContext;
import unnamed.SerializerUtils;
import unnamed.Source2;
import unnamed.StartedCoroutine;

public final class ResponseCallback3 implements Callback {
    public final Continuation continuation;
    public final IntRef requestInfo;
    public final ObjectHolder2 responseHolder;

    public ResponseCallback3(StartedCoroutine coroutine, IntRef requestInfo, ObjectHolder2 responseHolder) {
        this.continuation = coroutine;
        this.requestInfo = requestInfo;
        this.responseHolder = responseHolder;
    }

    @Override
    public final void onFailure(HttpCall call, IOException exception) {
        call.getClass();
        exception.getClass();
        Continuation continuation = this.continuation;
        // onResponse writes this code. If the failure happens before any response arrives,
        // requestInfo keeps whatever value it already held.
        int code = this.requestInfo.value;
        String message = exception.getMessage();
        if (message == null) {
            message = "Error message was empty";
        }

        ResultCode resultCode = new ResultCode(message, code, null);
        ResultCompanion companion = ResultValue.Companion;
        // The failure is passed to resumeWith as a plain ResultCode value, not a Failure, so the
        // coroutine receives it as an ordinary result.
        continuation.resumeWith(resultCode);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        call.getClass();
        response.getClass();
        // The response is kept so that its body can be closed once a parse succeeds.
        this.responseHolder.value = response;
        IntRef requestInfo = this.requestInfo;
        requestInfo.value = response.code;
        // The error factory is built from the shared requestInfo and this response, so it reflects
        // the code stored on the line above.
        ElkErrorFactory errorFactory = new ElkErrorFactory(requestInfo, response);
        if (response.successful) {
            Headers headers = response.headers;
            Source2 body = response.body;
            if (body != null) {
                ImageSourceStream source = body.source();
                if (source != null) {
                    // Requests up to Long.MAX_VALUE bytes so the full body is loaded into the
                    // source's buffer before it is read.
                    source.request(Long.MAX_VALUE);
                    Buffer2 buffer = source.buffer();
                    // The Content-Encoding check ignores case, so "GZIP" and "gzip" are both
                    // inflated.
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzipSource = new GzipSource(buffer);
                        try {
                            // The buffer is replaced with a fresh one that receives the inflated
                            // bytes, and the text is read from it below.
                            buffer = new Buffer2();
                            buffer.writeAll(gzipSource);
                        } catch (Throwable e) {
                            // If inflating fails, the gzip source is closed with the error
                            // attached and an error result is sent. On success it is closed just
                            // below.
                            Closer.closeFinally(gzipSource, e);
                            this.continuation.resumeWith(errorFactory.invoke());
                            return;
                        }
                        gzipSource.close();
                    }

                    Instant2 contentType = body.contentType();
                    Charset charset;
                    // Uses the charset from the body's content type when there is one, and falls
                    // back to UTF-8 otherwise.
                    if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                        charset.getClass();
                    }

                    buffer.getClass();
                    // Reads buffer.size bytes, which is all of the buffered body.
                    String text = buffer.readString(buffer.size, charset).toString();
                    boolean blank = StringsKt.isBlank(text);
                    Object parsed = null;
                    Object kotlinParsed;
                    // Blank text skips both parsers, so parsed stays null and the error result is
                    // sent.
                    if (blank) {
                        kotlinParsed = null;
                    } else {
                        Object attempt;
                        try {
                            ResultCompanion companion = ResultValue.Companion;
                            SerializerContext jsonConfig = JsonSettings.INSTANCE.getJsonConfigInstance();
                            jsonConfig.getClass();
                            // The serializer is made nullable, so a JSON null decodes to null
                            // rather than throwing. That null also sends control to the Gson
                            // fallback.
                            attempt = jsonConfig.decodeFromString(
                                    SerializerUtils.nullable(AppTokenResponse.Companion.serializer()), text);
                        } catch (Throwable e) {
                            ResultCompanion companion = ResultValue.Companion;
                            attempt = new Failure(e);
                        }

                        boolean failed = attempt instanceof Failure;
                        if (failed) {
                            kotlinParsed = null;
                        } else {
                            kotlinParsed = attempt;
                        }

                        // Logs both a thrown failure and a null result. In the null case the
                        // logged cause is null.
                        if (failed || kotlinParsed == null) {
                            Throwable cause = ResultValue.exceptionOrNull(attempt);
                            CommonUtils.logThrowable(CommonUtils.buildClassString("Kotlin serializer couldn't deserialize ", AppTokenResponse.class, " - ", text, " \nCause: "), cause, "PARSER", false, 12);
                        }
                    }

                    // Falls back to Gson when the Kotlin serializer produced nothing
                    if (kotlinParsed == null) {
                        if (!StringsKt.isBlank(text)) {
                            Object attempt;
                            try {
                                ResultCompanion companion = ResultValue.Companion;
                                attempt = JsonSettings.INSTANCE.getGsonInstance().fromJson(AppTokenResponse.class, text);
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
                                CommonUtils.logThrowable(CommonUtils.buildClassString("Gson couldn't deserialize ", AppTokenResponse.class, " - ", text, " \nCause: "), cause, "PARSER", false, 12);
                            }
                        }
                    } else {
                        parsed = kotlinParsed;
                    }

                    // Neither parser produced an object, so the coroutine is resumed with the
                    // error result.
                    if (parsed == null) {
                        Continuation continuation = this.continuation;
                        ResultCompanion companion = ResultValue.Companion;
                        continuation.resumeWith(errorFactory.invoke());
                        return;
                    }

                    // Closes the body of the stored response once the parse has succeeded.
                    HttpResponse heldResponse = (HttpResponse) this.responseHolder.value;
                    if (heldResponse != null) {
                        Source2 heldBody = heldResponse.body;
                        if (heldBody != null) {
                            heldBody.close();
                        }
                    }

                    Continuation continuation = this.continuation;
                    ResultCompanion companion = ResultValue.Companion;
                    // Resumes with the stored status code and the parsed AppTokenResponse.
                    continuation.resumeWith(new LoadSuccess(this.requestInfo.value, parsed));
                }
            }
            return;
        }

        // Reached only for unsuccessful responses. These are resumed with the error result, and
        // their body is not read.
        Continuation continuation = this.continuation;
        ResultCompanion companion = ResultValue.Companion;
        continuation.resumeWith(errorFactory.invoke());
    }
}
