/*
 * Pads this RelativeLayout's top by getStatusBarHeight(resources) on top of any existing top
 * padding, once, at construction.
 */
package com.obmevik.emailavn.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PaddingAwareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        setPadding(paddingLeft, getStatusBarHeight(resources) + paddingTop,
            paddingRight, paddingBottom)
    }
}
