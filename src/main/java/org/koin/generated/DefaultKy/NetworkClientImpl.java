/*
 * Sends JSON by HTTP POST and reports the response status code. postJson builds the request with
 * an application/json body, executes it synchronously on the client held by the provider, reads
 * the code and closes the response.
 */
package org.koin.generated.DefaultKy;

import android.util.Log;

import kotlin.Unit;
import kotlin.text.Regex;

import unnamed.Closer;
import unnamed.HttpClient;
import unnamed.MediaTypePatterns;
import unnamed.Parser;
import unnamed.RealCall;
import unnamed.Request;
import unnamed.RequestBodies;
import unnamed.RequestBody;
import unnamed.RequestBuilder;
import unnamed.Response;

public final class NetworkClientImpl implements NetworkClient {
    public final HttpClientProvider httpClient;

    public NetworkClientImpl(HttpClientProvider httpClient) {
        httpClient.getClass();
        this.httpClient = httpClient;
    }

    public final int postJson(String url, String json) {
        url.getClass();
        json.getClass();
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        int i = RequestBody.flags;
        Regex regex = MediaTypePatterns.typeSubtype;
        builder.method("POST", RequestBodies.create(json, Parser.parse("application/json")));
        Request request = new Request(builder);
        // -1 is returned when no response code could be read.
        int code = -1;
        try {
            HttpClient client = ((HttpClientProviderImpl) this.httpClient).client;
            client.getClass();
            Response response = new RealCall(client, request, false).execute();
            try {
                code = response.code;
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // If reading the response throws, the response is still closed with the
                    // original error attached, then rethrown.
                    Closer.closeFinally(response, th);
                    throw th2;
                }
            }
            response.close();
        } catch (Exception e) {
            // Any Exception from getting the client, executing or reading ends here; it is logged
            // and -1 is returned instead of being propagated.
            Log.e("NetworkClientImpl", "Во время отправки произошла ошибка", e);
        }
        return code;
    }
}
