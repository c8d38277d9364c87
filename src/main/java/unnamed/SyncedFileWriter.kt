/*
 * Serializes a value into a file and syncs it to the device before returning.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class SyncedFileWriter(file: File, writer: StreamSerializer) : FileStoreScope(file, writer) {
    suspend fun write(value: Any?) {
        // Fails once the shared closed flag is set.
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.use { stream ->
            writer.writeTo(value, NonClosingOutputStream(stream))
            // Flushes the written bytes to storage before the stream closes.
            stream.fd.sync()
        }
    }
}
