package com.talsatro.android

import android.os.Bundle
import androidx.activity.compose.setContent
import app.permission.ExplanationComposables
import com.talsatro.android.ui.GCUILockingActivity

/** The driver's main screen: the drawer and its destinations; its input locks while driving. */
class MainActivity : GCUILockingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is the compiled singleton lambda that renders MainCompose.
        setContent(content = ExplanationComposables.explanationContent)
    }
}
