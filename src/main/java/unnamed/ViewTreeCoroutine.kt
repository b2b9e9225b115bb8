/*
 * Lazily yields the view itself first, then, for a ViewGroup, whatever ChildViewIterator produces.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

inline fun View.viewTree(): Sequence<View> {
    return sequence {
        yield(this@viewTree)
        (this@viewTree as? ViewGroup)?.let {
            (ChildViewIterator(ChildViewSupplier(it)))
                .let { iterator -> yieldAll(iterator) }
        }
    }
}
