/*
 * Sends a session event through a transport taken from the provider. The transport is named
 * FIREBASE_APPQUALITY_SESSION, encodes as json and converts events with SessionEventTransformer,
 * and each event is sent at default priority with a TransportCallback of code 24.
 */
package unnamed;

public final class FirebaseSessionReporter {
    public final SessionProvider provider;

    public FirebaseSessionReporter(SessionProvider provider) {
        this.provider = provider;
    }

    public final void sendSessionEvent(SessionEvent sessionEvent) {
        ((EventTransportBackend) ((EventTransportFactory) this.provider.get())).getTransport("FIREBASE_APPQUALITY_SESSION", new PayloadEncoding("json"), new SessionEventTransformer(this)).send(new EventEnvelope(sessionEvent, EventPriority.DEFAULT, null), new TransportCallback(24));
    }
}
