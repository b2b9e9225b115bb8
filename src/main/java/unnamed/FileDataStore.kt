/*
 * Reads a value from a file with the given serializer and returns the serializer's default when
 * the file does not exist. Reads fail once close() has set the atomic flag.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataStore(val file: File, val serializer: DataSerializer) : DataReadScope {

    val closed = AtomicBoolean(false)

    open suspend fun readData(): Any? {
        // Checked only on entry, so a read already running is not stopped by close().
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        return try {
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            // The file may have been created in the meantime; otherwise fall back to the default
            if (file.exists()) {
                FileInputStream(file).use { serializer.readFrom(it) }
            } else {
                serializer.defaultValue
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
