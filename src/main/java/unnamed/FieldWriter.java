/*
 * Writes typed values, each keyed by a FieldDescriptor, to an output that may fail with
 * IOException; every method returns a FieldWriter so writes can be chained.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;

    FieldWriter writeDouble(FieldDescriptor fieldDescriptor, double value) throws IOException;

    FieldWriter writeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldWriter writeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldWriter writeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
