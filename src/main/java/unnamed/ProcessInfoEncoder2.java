/*
 * Encoder that writes a process record through a FieldWriter as four named fields: name, pid,
 * importance and the default-process flag. The single INSTANCE and the static field descriptors
 * are shared by every call, and the fields are written in that order on each call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder2 implements Action {
    public static final ProcessInfoEncoder2 INSTANCE = new ProcessInfoEncoder2();
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Each read casts the holder to ProcessDetails2, so any other ProcessHolder type fails
        // with a ClassCastException before anything is written.
        ProcessHolder processHolder = (ProcessHolder) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(processNameKey, ((ProcessDetails2) processHolder).processName);
        fieldWriter.writeInt(pidKey, ((ProcessDetails2) processHolder).pid);
        fieldWriter.writeInt(importanceKey, ((ProcessDetails2) processHolder).importance);
        fieldWriter.writeBoolean(defaultProcessKey, ((ProcessDetails2) processHolder).defaultProcess);
    }
}
