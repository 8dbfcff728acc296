/*
 * Blocks user input while UiLockingManager reports UI events as not allowed, and starts observing
 * the lock state in onCreate. Key and generic motion events are swallowed while locked. Touches
 * are cut only at ACTION_DOWN, so a gesture begun before the lock keeps getting its move and up
 * events.
 */
package com.talsatro.android.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.launch
import app.mainviewmodel.ObserveUiLockedAction
import app.logging.Logger2 as Logger
import app.managers.UiLockingManager
import org.koin.android.ext.android.inject

abstract class GCUILockingActivity : GCBaseActivity() {
    internal val lockStateLazy = inject<UiLockingManager>()
    var lockController: MaterialDialog? = null

    /**
     * Returning true consumes the event, so no view sees it; the overrides are final, so
     * subclasses cannot skip the check.
     */
    final override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        if (lockStateLazy.value.isUIEventAllowed()) {
            return super.dispatchGenericMotionEvent(ev)
        } else {
            return true
        }
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (lockStateLazy.value.isUIEventAllowed()) {
            return super.dispatchKeyEvent(event)
        } else {
            return true
        }
    }


    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if ((event?.action == MotionEvent.ACTION_DOWN) && !lockStateLazy.value.isUIEventAllowed()) {
            return true
        } else {
            Logger.verbose("dispatchTouchEvent: $event")
            return super.dispatchTouchEvent(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in lifecycleScope, so observation stops when the activity is destroyed.
        lifecycleScope.launch(block = ObserveUiLockedAction(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
