/*
 * While disableChildEvents is true, every touch is intercepted, so children get none and the
 * gesture goes to this layout's own onTouchEvent.
 */
package com.talsatro.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class DisableChildTouchFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    var disableChildEvents: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (disableChildEvents)
            true
        else
            super.onInterceptTouchEvent(ev)
    }
}
