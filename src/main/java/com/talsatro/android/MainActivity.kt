package com.talsatro.android

import android.os.Bundle
import androidx.activity.compose.setContent
import app.drawer.MainCompose
import com.talsatro.ui.BaseActivity

/** The driver's main screen: the drawer and its destinations. */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainCompose() }
    }
}
