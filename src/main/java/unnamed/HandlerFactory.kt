/*
 * Creates a Handler for a given Looper that is asynchronous where possible, so its messages are
 * not held back by synchronization barriers. It falls back to an ordinary Handler when the hidden
 * constructor is missing on older releases.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class HandlerFactory {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                    // The third argument, true, asks for asynchronous message delivery.
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

        /**
         * Tries once, when the class is loaded, to wrap a main-looper Handler in
         * CoroutineContext2; runCatching turns any failure into null.
         */
        init {
            val result = runCatching {
                CoroutineContext2(createMainHandler(Looper.getMainLooper()), false)
            }.getOrNull()
        }
    }
}
