package unnamed

import org.koin.java.KoinJavaComponent

/** Gets an app-wide object from Koin the first time it is needed (kind 1: the consent manager). */
class SynchronizedInitializer(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = KoinJavaComponent.get(AdRequestManager::class.java)
}
