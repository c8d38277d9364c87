/*
 * Writes a ProcessDetails object as four named fields through a FieldWriter, using one shared
 * instance and field descriptors built once.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements Action {
	public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
	public static final FieldDescriptor PROCESS_NAME = FieldDescriptor.of("processName");
	public static final FieldDescriptor PID = FieldDescriptor.of("pid");
	public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
	public static final FieldDescriptor DEFAULT_PROCESS = FieldDescriptor.of("defaultProcess");

	@Override // unnamed.Action
	public final void encode(Object obj, Object obj2) throws IOException {
		// Both arguments are cast without a check, so other types throw ClassCastException. Fields
		// are written in this fixed order: name, pid, importance, then the default-process flag.
		ProcessDetails processDetails = (ProcessDetails) obj;
		FieldWriter fieldWriter = (FieldWriter) obj2;
		fieldWriter.writeObject(PROCESS_NAME, processDetails.processName);
		fieldWriter.writeInt(PID, processDetails.pid);
		fieldWriter.writeInt(IMPORTANCE, processDetails.importance);
		fieldWriter.writeBoolean(DEFAULT_PROCESS, processDetails.isDefaultProcess);
	}
}
