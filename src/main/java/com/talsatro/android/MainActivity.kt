package com.talsatro.android

import android.os.Bundle
import androidx.activity.compose.setContent
import app.drawer.MainCompose
import com.talsatro.android.ui.GCUILockingActivity

/** The driver's main screen: the drawer and its destinations; its input locks while driving. */
class MainActivity : GCUILockingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainCompose() }
    }
}
