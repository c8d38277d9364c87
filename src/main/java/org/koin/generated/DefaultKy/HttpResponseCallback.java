/*
 * Receives an asynchronous HTTP outcome and resumes a suspended caller with either a LoadSuccess
 * holding a parsed RootELKResponse or an error result. On a successful status it buffers the whole
 * body and gunzips it when Content-Encoding says gzip. It then decodes the text with the content
 * type's charset, or UTF-8, and tries the Kotlin serializer before Gson. The two shared holders
 * receive the HTTP status code and the response.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.text.StringsKt;

import unnamed.Buffer2;
import unnamed.Closer;
import unnamed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;
import unnamed.GzipSourceWrapper;
import unnamed.Headers;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpResponse;
import unnamed.ImageSourceStream;
import unnamed.Instant2;
import unnamed.IntRef;
import unnamed.JsonFormat;
import unnamed.ObjectHolder2;
import unnamed.ResultValue;
import unnamed.SerializerUtils;
import unnamed.Source2;
import unnamed.StartedCoroutine;

public final class HttpResponseCallback implements HttpCallback {

   public final Continuation continuation;


   /**
    * Shared with the launching code. onResponse overwrites it with the HTTP status code, and
    * onFailure reports whatever value it holds at that moment.
    */
   public final IntRef attemptCounter;


   /**
    * Receives the response in onResponse. After a successful parse, the body of the response it
    * holds is closed.
    */
   public final ObjectHolder2 responseRef;


   public HttpResponseCallback(StartedCoroutine continuation, IntRef attemptCounter, ObjectHolder2 responseRef) {
      this.continuation = continuation;
      this.attemptCounter = attemptCounter;
      this.responseRef = responseRef;
   }

   @Override
   public final void onFailure(HttpCall call, IOException e) {
      Continuation continuation = this.continuation;
      int code = this.attemptCounter.value;
      String message = e.getMessage();
      String errorMessage = message == null ? "Error message was empty" : message;
      ResultCode resultCode = new ResultCode(errorMessage, code, null);
      continuation.resumeWith(resultCode);
   }

   @Override
   public final void onResponse(HttpCall call, HttpResponse response) {
      this.responseRef.value = response;
      IntRef attemptCounter = this.attemptCounter;
      attemptCounter.value = response.code;
      // Built once and reused by every failure branch below. It captures the status code holder
      // and the response.
      CreateErrorResponse errorResponse = new CreateErrorResponse(attemptCounter, response);
      if (response.isSuccessful) {
         Headers headers = response.headers;
         Source2 body = response.body;
         if (body != null) {
            ImageSourceStream source = body.source();
            if (source != null) {
               // Pulls the whole body into the source's buffer so the payload can be read in one
               // piece.
               source.request(Long.MAX_VALUE);
               Buffer2 buffer = source.buffer();
               if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                  // Compressed bytes are inflated into a fresh buffer. If inflating throws, the
                  // gzip wrapper is closed with the error suppressed and the caller gets the error
                  // response.
                  GzipSourceWrapper gzipSource = new GzipSourceWrapper(buffer);
                  try {
                     buffer = new Buffer2();
                     buffer.writeAll(gzipSource);
                  } catch (Throwable e) {
                     Closer.closeSuppressed(gzipSource, e);
                     this.continuation.resumeWith(errorResponse.invoke());
                     return;
                  }
                  gzipSource.close();
               }

               Instant2 contentType = body.contentType();
               Charset charset;
               if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                  charset = StandardCharsets.UTF_8;
               }

               String content = buffer.readString(buffer.size, charset).toString();
               boolean blank = StringsKt.isBlank(content);
               Object parsed = null;
               Object kotlinParsed;
               // A blank body skips both parsers. parsed then stays null, and the caller gets the
               // error response.
               if (blank) {
                  kotlinParsed = null;
               } else {
                  Object attempt;
                  try {
                     JsonFormat json = JsonSettings.getJson();
                     // The serializer is wrapped as nullable, so a null document decodes to null
                     // without throwing; that null is then handled the same way as a failure.
                     attempt = json.decodeFromString(SerializerUtils.nullable(RootELKResponse.Companion.serializer()), content);
                  } catch (Throwable e) {
                     attempt = new Failure(e);
                  }
                  boolean failed = attempt instanceof Failure;
                  if (failed) {
                     kotlinParsed = null;
                  } else {
                     kotlinParsed = attempt;
                  }
                  // Both a thrown exception and a null result are logged with the raw content
                  // under the PARSER tag.
                  if (failed || kotlinParsed == null) {
                     Throwable cause = ResultValue.exceptionOrNull(attempt);
                     CommonUtils.logError(CommonUtils.buildMessage("Kotlin serializer couldn't deserialize ", RootELKResponse.class, " - ", content,
                             " \nCause: "), cause, "PARSER", false, 12);
                  }
               }

               // Fall back to Gson when the Kotlin serializer produced nothing
               if (kotlinParsed == null) {
                  if (!StringsKt.isBlank(content)) {
                     Object attempt;
                     try {
                        // Second attempt with Gson, reached only when the Kotlin serializer gave
                        // no object. Its failures are logged the same way.
                        attempt = JsonSettings.INSTANCE.getGsonInstance().fromJson(RootELKResponse.class, content);
                     } catch (Throwable e) {
                        attempt = new Failure(e);
                     }
                     boolean failed = attempt instanceof Failure;
                     if (!failed) {
                        parsed = attempt;
                     }
                     if (failed || parsed == null) {
                        Throwable cause = ResultValue.exceptionOrNull(attempt);
                        CommonUtils.logError(CommonUtils.buildMessage("Gson couldn't deserialize ", RootELKResponse.class, " - ", content, " \nCause: "),
                                cause, "PARSER", false, 12);
                     }
                  }
               } else {
                  parsed = kotlinParsed;
               }

               if (parsed == null) {
                  Continuation continuation = this.continuation;
                  continuation.resumeWith(errorResponse.invoke());
                  return;
               }

               // The content is already held in memory, so the stored body is closed before the
               // caller is resumed.
               HttpResponse storedResponse = (HttpResponse) this.responseRef.value;
               if (storedResponse != null) {
                  Source2 storedBody = storedResponse.body;
                  if (storedBody != null) {
                     storedBody.close();
                  }
               }

               Continuation continuation = this.continuation;
               // The result carries the HTTP status code from attemptCounter together with the
               // parsed object.
               continuation.resumeWith(new LoadSuccess(this.attemptCounter.value, parsed));
            }
         }
         // When a successful response has no body or no source, this returns without resuming the
         // continuation.
         return;
      }

      Continuation continuation = this.continuation;
      // A non-success status goes straight to the error response, and the body is not read.
      continuation.resumeWith(errorResponse.invoke());
   }
}
