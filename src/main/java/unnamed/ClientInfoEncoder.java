/*
 * Writes a client request into a FieldWriter as two fields: a client type that is always
 * ANDROID_FIREBASE, and the Android client info read from the request.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Action {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientRequest clientRequest = (ClientRequest) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);
        // A request that is not a ClientRequestImpl fails here with a ClassCastException.
        AndroidClientInfo androidClientInfo = ((ClientRequestImpl) clientRequest).androidClientInfo;
        fieldWriter.writeObject(ANDROID_CLIENT_INFO_KEY, androidClientInfo);
    }
}
