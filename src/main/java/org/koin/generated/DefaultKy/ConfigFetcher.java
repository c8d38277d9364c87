/*
 * Fetches the mobile config document with a GET request that carries the shared default headers,
 * and hands the asynchronous reply to ResponseCallback2, which resumes the suspended caller. The
 * call is enqueued on the HttpClient taken from the wrapper's component holder. The caller gets
 * its outcome from StartedCoroutine.getResult. The status code and response holders are shared
 * with the callback so it can record the HTTP code and the response it receives.
 */
package org.koin.generated.DefaultKy;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import unnamed.CoroutineIntrinsics;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.IntRef;
import unnamed.ObjectHolder2;
import unnamed.PendingCall;
import unnamed.Request;
import unnamed.RequestBuilder2;
import unnamed.Source2;
import unnamed.StartedCoroutine;

public final class ConfigFetcher implements ConfigLoader {

   public final Wrapper client;


   public ConfigFetcher(Wrapper client) {
      this.client = client;
   }

   public final Object fetchConfig(Continuation completion) {
      Wrapper client = this.client;
      HttpMethod method = HttpMethod.GET;
      String url = ConfigPaths.get("mobile/config.json");
      RequestBuilder2 builder = new RequestBuilder2();
      HttpRequestHelper.setRequestBody(builder, method, null);
      HttpRequestHelper.addDefaultHeaders(builder);
      builder.url(url);
      Request request = new Request(builder);
      ComponentHolder holder = client.value;
      StartedCoroutine continuation = new StartedCoroutine(CoroutineIntrinsics.intercepted(completion));
      IntRef statusCode = new IntRef(0);
      // Starts at -1, so an error raised before any response arrives is reported with code -1.
      statusCode.value = -1;
      ObjectHolder2 responseRef = new ObjectHolder2(0);

      try {
         // Never runs; it only lets the IOException handler below compile
         if (false) {
            throw (IOException) null;
         }
         HttpClient httpClient = ((DualBuilder) holder.first).first;
         new PendingCall(httpClient, request, false).enqueue(new ResponseCallback2(continuation, statusCode, responseRef));
      } catch (IOException e) {
         int code = statusCode.value;
         String message = e.getMessage();
         if (message == null) {
            message = "Error message was empty";
         }

         // An IOException resumes the caller with a ResultCode that carries the exception message,
         // or a fixed fallback text when the message is null.
         continuation.resumeWith(new ResultCode(message, code, null));
      } finally {
         // Closes the body of any response the callback has already stored in the shared holder.
         HttpResponse response = (HttpResponse) responseRef.value;
         if (response != null) {
            Source2 body = response.body;
            if (body != null) {
               body.close();
            }
         }
      }

      return continuation.getResult();
   }
}
