/*
 * Stateless encoder, shared through INSTANCE, that writes a SessionEvent as three named fields.
 * The first is the event type, always SESSION_START, followed by the event's session data and
 * application info. The field descriptors are built once and reused for every write.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEventEncoder implements ConsumerBiFunction {

    public static final SessionStartEventEncoder INSTANCE = new SessionStartEventEncoder();

    public static final ExtensionRegistry2 EVENT_TYPE = ExtensionRegistry2.of("eventType");

    public static final ExtensionRegistry2 SESSION_DATA = ExtensionRegistry2.of("sessionData");

    public static final ExtensionRegistry2 APPLICATION_INFO = ExtensionRegistry2.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // A null event throws here, before any field is written.
        sessionEvent.getClass();
        valueWriter.writeObject(EVENT_TYPE, SessionEventType.SESSION_START);
        valueWriter.writeObject(SESSION_DATA, sessionEvent.sessionData);
        valueWriter.writeObject(APPLICATION_INFO, sessionEvent.applicationInfo);
    }
}
