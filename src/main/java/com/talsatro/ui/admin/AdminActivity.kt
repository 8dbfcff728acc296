/*
 * Activity that runs the BaseActivity setup, turns on edge-to-edge drawing, and shows AdminCompose
 * as its whole Compose content.
 */
package com.talsatro.ui.admin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.admin.AdminCompose
import com.talsatro.ui.BaseActivity

class AdminActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { AdminCompose() }
    }
}
