/*
 * Sets the view's alpha from each animation frame's value, so the animator must produce Float
 * values.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

class AlphaUpdateListener(@JvmField val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        view.alpha = animatedValue as Float
    }
}
