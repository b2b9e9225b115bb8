package com.obmevik.emailavn.ui.signin.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.SignInStage
import unnamed.SigningInBinding
import unnamed.StageItem

/**
 * Overlay shown while an account signs in. un/ActionHandler2 fills [stages] and builds one
 * segment, one icon and one label per stage; [setStage] marks the stages before the current one
 * done, the current one active (its segment blinks through [timerJob]) and the rest pending.
 */
class SigningInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val viewBinding: SigningInBinding = SigningInBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var stages: List<StageItem> = emptyList()

    @JvmField
    val segmentViews = ArrayList<View>()

    @JvmField
    val iconViews = ArrayList<View>()

    @JvmField
    val labelViews = ArrayList<TextView>()

    @JvmField
    var currentIndex = -1

    @JvmField
    var timerJob: Job? = null

    init {
        // The overlay takes the touches so the form below cannot be used while signing in.
        isClickable = true
    }

    /** Moves to [stage]; a stage that is not in [stages] is ignored. */
    fun setStage(stage: SignInStage) {
        val index = stages.indexOfFirst { it.stage == stage }
        if (index < 0) return
        currentIndex = index
        for (i in stages.indices) {
            val color = when {
                i < index -> R.color.signin_stage_done
                i == index -> R.color.signin_stage_active
                else -> R.color.push_stroke
            }
            segmentViews.getOrNull(i)?.apply {
                backgroundTintList = colorStateList(color)
                alpha = 1f
            }
            (iconViews.getOrNull(i) as? ImageView)?.apply {
                setImageResource(R.drawable.bg_push_badge)
                imageTintList = colorStateList(color)
            }
            labelViews.getOrNull(i)?.setTextColor(
                ContextCompat.getColor(context, if (i <= index) R.color.signin_text else R.color.signin_text_pending)
            )
        }
        val item = stages[index]
        viewBinding.tvStatus.setText(item.statusRes)
        viewBinding.tvStatusSub.setText(item.statusSubRes)
        timerJob?.cancel(null)
        val segment = segmentViews.getOrNull(index) ?: return
        timerJob = MainScope().launch {
            while (isActive) {
                delay(500L)
                segment.alpha = if (segment.alpha < 1f) 1f else 0.4f
            }
        }
    }

    /** Back to the state before any stage: every stage pending, no status text. */
    fun reset() {
        timerJob?.cancel(null)
        timerJob = null
        segmentViews.forEach {
            it.backgroundTintList = colorStateList(R.color.push_stroke)
            it.alpha = 1f
        }
        iconViews.forEach { (it as? ImageView)?.imageTintList = colorStateList(R.color.push_stroke) }
        labelViews.forEach { it.setTextColor(ContextCompat.getColor(context, R.color.signin_text_pending)) }
        viewBinding.tvStatus.text = ""
        viewBinding.tvStatusSub.text = ""
    }

    override fun onDetachedFromWindow() {
        // The blinking stops with the screen.
        timerJob?.cancel(null)
        timerJob = null
        super.onDetachedFromWindow()
    }

    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun colorStateList(colorRes: Int): ColorStateList = ContextCompat.getColorStateList(context, colorRes)!!
}
