/*
 * Contract for one HTTP exchange: write the request headers and body, flush and finish the
 * request, read the response headers and body, query the body length, trailers and connection, or
 * cancel.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec {
    void finishRequest();

    RequestBodySink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;

    void cancel();

    ResponseBodySource openResponseBody(Response response);

    boolean isConnected();

    long reportedContentLength(Response response);

    ResponseBuilder readResponseHeaders(boolean expectContinue);

    void flushRequest();

    HttpConnection getConnection();

    Trailers trailers();
}
