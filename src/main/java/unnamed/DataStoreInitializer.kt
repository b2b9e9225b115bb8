/*
 * Lets callers apply one transform to the stored value before initialization completes, passing
 * any changed result to initializer.j and then storing it in data.a.
 */
package unnamed

class DataStoreInitializer(
    val scope: oc3,
    val initTaskCompleted: p84,
    val data: t84,
    val initializer: xx0
) {
    suspend fun updateData(
        transform: suspend (t: Any?) -> Any?
    ): Any? {
        // scope.k(null) in the finally block runs even when the check or the transform throws.
        scope.a()
        try {
            // Throws IllegalStateException once initTaskCompleted.a is true, before the transform
            // runs.
            check(!initTaskCompleted.a) {
                "InitializerApi.updateData should not be called after initialization is" +
                    " complete."
            }

            val transformed = transform(data.a)

            // Short-circuit transform-function, if no updates are applied.
            if (transformed == data.a) {
                return data.a
            }

            // If j throws, data.a keeps its old value.
            initializer.j(transformed, false)
            data.a = transformed
            return data.a
        } finally {
            scope.k(null)
        }
    }
}
