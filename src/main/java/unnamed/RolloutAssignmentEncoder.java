/*
 * Singleton encoder that writes a rollout assignment as two named fields, rolloutId then
 * variantId; the field descriptors are created once and shared.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Action {
    public static final FieldDescriptor rolloutIdKey = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor variantIdKey = FieldDescriptor.of("variantId");
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require a RolloutAssignmentValue and a FieldWriter; any other type throws
        // ClassCastException.
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(rolloutIdKey, ((RolloutAssignmentValue) rolloutAssignment).rolloutId);
        fieldWriter.writeObject(variantIdKey, ((RolloutAssignmentValue) rolloutAssignment).variantId);
    }
}
