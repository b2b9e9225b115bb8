/*
 * Writes a value through the serializer into the file, refusing once closed, and syncs the file
 * descriptor so the bytes reach storage.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class ScopedFileWriter(file: File, serializer: DataSerializer) : FileDataStore(file, serializer) {

    suspend fun writeTo(value: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        FileOutputStream(file).use { outputStream ->
            this.serializer.writeTo(value, UncloseableOutputStream(outputStream))
            outputStream.fd.sync()
        }
    }
}
