/*
 * Reads the given FileDataStore's data, and the flag is ignored.
 */
package unnamed

object SuspendCallRunner {
    suspend operator fun invoke(store: FileDataStore, flag: Boolean): Any? = store.readData()
}
