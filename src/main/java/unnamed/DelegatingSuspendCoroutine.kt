/*
 * Suspends on the owner's target fetch and returns its result unchanged.
 */
package unnamed

suspend fun DelegatingSuspendCoroutine(owner: DelegateOwner): Any? = owner.target.fetch()
