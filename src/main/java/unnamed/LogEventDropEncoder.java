/*
 * Encodes a DroppedEventsInfo into a FieldWriter as two fields: a long count under protobuf tag 1
 * and the reason object under tag 3. The field descriptors are built once when the class loads and
 * are shared through the INSTANCE singleton.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDropEncoder implements Action {
    public static final LogEventDropEncoder INSTANCE = new LogEventDropEncoder();
    public static final FieldDescriptor eventsDroppedCountField;
    public static final FieldDescriptor reasonField;

    static {
        HashMap map = ApplicationValidator.annotationMap(ProtobufTag.class, new TagAnnotation(1));
        eventsDroppedCountField = new FieldDescriptor("eventsDroppedCount", ApplicationValidator.unmodifiableCopy(map));
        HashMap map2 = ApplicationValidator.annotationMap(ProtobufTag.class, new TagAnnotation(3));
        reasonField = new FieldDescriptor("reason", ApplicationValidator.unmodifiableCopy(map2));
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        DroppedEventsInfo info = (DroppedEventsInfo) object;
        FieldWriter writer = (FieldWriter) object2;
        // Arguments of other types fail here with ClassCastException from the casts above.
        writer.writeLong(eventsDroppedCountField, info.eventsDroppedCount);
        writer.writeObject(reasonField, info.reason);
    }
}
