/*
 * Bridges an HTTP callback to a suspended coroutine. On I/O failure it resumes with a ResultCode,
 * on a decoded body with a LoadSuccess holding a ConfigModel, and on other errors with the result
 * built by ErrorResultFactory. The shared IntRef keeps the latest HTTP status code. The
 * ObjectHolder2 keeps the response so its body can be closed after a successful decode. Successful
 * bodies are peeked, inflated when gzip-encoded and read as text. That text is decoded with the
 * Kotlin serializer first and with Gson if that yields nothing.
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
import unnamed.SerializerLookup;
import unnamed.Source2;
import unnamed.StartedCoroutine;

public final class ResponseCallback2 implements Callback {
    public final Continuation continuation;
    public final IntRef requestState;
    public final ObjectHolder2 responseRef;

    public ResponseCallback2(StartedCoroutine continuation, IntRef requestState, ObjectHolder2 responseRef) {
        this.continuation = continuation;
        this.requestState = requestState;
        this.responseRef = responseRef;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        call.getClass();
        iOException.getClass();
        Continuation continuation = this.continuation;
        // requestState.code holds whatever an earlier onResponse stored, or its initial value,
        // because no response arrived on this path.
        int i = this.requestState.code;
        String message = iOException.getMessage();
        // A null exception message is replaced with fixed text, so ResultCode always receives a
        // non-null message.
        if (message == null) {
            message = "Error message was empty";
        }
        ResultCode resultCode = new ResultCode(message, i, null);
        ResultCompanion companion = ResultValue.Companion;
        // The ResultCode is passed straight to resumeWith, not wrapped in a Failure, so the
        // coroutine resumes normally with an error value.
        continuation.resumeWith(resultCode);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        // Stored before any reading so that the success path below can close this response's body.
        this.responseRef.response = response;
        IntRef state = this.requestState;
        state.code = response.code;
        // Built once and reused on each error path: non-success status, gzip error and undecodable
        // body.
        ErrorResultFactory loadResultFactory = new ErrorResultFactory(state, response);
        // Non-successful statuses skip all body handling and go to the error result at the end.
        if (response.successful) {
            Headers headers = response.headers;
            Source2 body = response.body;
            // When the body or its peek is null, the method returns without resuming the
            // continuation.
            if (body != null) {
                ImageSourceStream peek = body.peek();
                if (peek != null) {
                    peek.request(Long.MAX_VALUE);
                    Buffer2 buffer = peek.buffer();
                    // Gzip-encoded bodies are inflated into a fresh buffer before decoding
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzipSource = new GzipSource(buffer);
                        // On a gzip error the source is closed with that error attached as
                        // suppressed, then the error result is returned; otherwise it is closed after inflating.
                        try {
                            // Reassigning buffer means the text read below comes from the inflated
                            // bytes, not the compressed peek.
                            buffer = new Buffer2();
                            buffer.writeAll(gzipSource);
                        } catch (Throwable th) {
                            Closer.closeSuppressed(gzipSource, th);
                            this.continuation.resumeWith(loadResultFactory.invoke());
                            return;
                        }
                        gzipSource.close();
                    }
                    Instant2 contentType = body.contentType();
                    Charset charset;
                    // Falls back to UTF-8 when there is no content type or its charset lookup
                    // yields null.
                    if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                        charset.getClass();
                    }
                    buffer.getClass();
                    String bodyString = buffer.readString(buffer.size, charset).toString();
                    boolean blank = StringsKt.isBlank(bodyString);
                    Object result = null;
                    Object configModel;
                    // The Kotlin serializer is tried first, Gson is the fallback
                    if (blank) {
                        // A blank body skips both decoders, so it always ends in the error result.
                        configModel = null;
                    } else {
                        Object decoded;
                        // Exceptions from decoding become a Failure value, so a malformed body
                        // falls through to the Gson attempt instead of escaping the callback.
                        try {
                            ResultCompanion companion = ResultValue.Companion;
                            SerializerContext serializer = JsonSettings.INSTANCE.getJsonConfigInstance();
                            serializer.getClass();
                            decoded = serializer.decode(SerializerLookup.serializerOf(ConfigModel.Companion.serializer()), bodyString);
                        } catch (Throwable th) {
                            ResultCompanion companion = ResultValue.Companion;
                            decoded = new Failure(th);
                        }
                        boolean failed = decoded instanceof Failure;
                        if (failed) {
                            configModel = null;
                        } else {
                            configModel = decoded;
                        }
                        // Both a failure and a null decode are logged under the PARSER tag with
                        // the body text. The cause is null when the decoder merely returned null.
                        if (failed || configModel == null) {
                            Throwable exceptionOrNull = ResultValue.exceptionOrNull(decoded);
                            CommonUtils.logThrowable(CommonUtils.buildClassString("Kotlin serializer couldn't deserialize ", ConfigModel.class, " - ", bodyString,
                                    " \nCause: "), exceptionOrNull, "PARSER", false, 12);
                        }
                    }
                    // Gson runs only when the Kotlin serializer gave nothing. Its value becomes
                    // the result unless it is a Failure or null.
                    if (configModel == null) {
                        if (!StringsKt.isBlank(bodyString)) {
                            Object decoded;
                            try {
                                ResultCompanion companion = ResultValue.Companion;
                                decoded = JsonSettings.INSTANCE.getGsonInstance().fromJson(ConfigModel.class, bodyString);
                            } catch (Throwable th) {
                                ResultCompanion companion = ResultValue.Companion;
                                decoded = new Failure(th);
                            }
                            boolean failed = decoded instanceof Failure;
                            if (!failed) {
                                result = decoded;
                            }
                            if (failed || result == null) {
                                Throwable exceptionOrNull = ResultValue.exceptionOrNull(decoded);
                                CommonUtils.logThrowable(CommonUtils.buildClassString("Gson couldn't deserialize ", ConfigModel.class, " - ", bodyString, " \nCause: "),
                                        exceptionOrNull, "PARSER", false, 12);
                            }
                        }
                    } else {
                        result = configModel;
                    }
                    // Neither decoder produced a ConfigModel, so the prepared error result is
                    // resumed instead.
                    if (result == null) {
                        Continuation continuation = this.continuation;
                        ResultCompanion companion = ResultValue.Companion;
                        continuation.resumeWith(loadResultFactory.invoke());
                        return;
                    }
                    // The body is closed only on this success path, after its text has already
                    // been read into a string.
                    Response currentResponse = (Response) this.responseRef.response;
                    if (currentResponse != null) {
                        Source2 currentBody = currentResponse.body;
                        if (currentBody != null) {
                            currentBody.close();
                        }
                    }
                    Continuation continuation = this.continuation;
                    ResultCompanion companion = ResultValue.Companion;
                    // The status code comes from requestState, which was set at the start of
                    // onResponse.
                    continuation.resumeWith(new LoadSuccess(this.requestState.code, result));
                }
            }
            return;
        }
        // Reached only for responses that are not successful.
        Continuation continuation = this.continuation;
        ResultCompanion companion = ResultValue.Companion;
        continuation.resumeWith(loadResultFactory.invoke());
    }
}
