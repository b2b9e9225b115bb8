/*
 * Passes the block and save point to the database executor's execute call.
 */
package unnamed

class ObserveCoroutine(
    private val db: DatabaseExecutor,
    private val savePoint: SavePoint,
    private val block: suspend (Any?) -> Any?
) {
    suspend fun run(): Any? {
        return db.execute(savePoint, block)
    }
}
