/*
 * Hands the given owner to OwnerHost.refresh from a suspending context.
 */
package unnamed

suspend fun ownerCoroutine(owner: OwnerHost) {
        OwnerHost.refresh(owner)
    }
