/*
 * Singleton encoder that writes a LogRequestBuilder's list of log requests into a FieldWriter
 * under the single "logRequest" field.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements Action {

    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final EncodingField LOG_REQUEST_KEY = EncodingField.of("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogRequestBuilder logRequestBuilder = (LogRequestBuilder) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        ArrayList logRequests = ((LogRequestBuilderValue) logRequestBuilder).logRequests;
        fieldWriter.add(LOG_REQUEST_KEY, logRequests);
    }
}
