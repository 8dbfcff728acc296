/*
 * Hosts the login screen: it sets LoginScreen as its Compose content and returns false to opt out
 * of the base activity's orientation adjustment.
 */
package com.talsatro.android.ui.login

import android.os.Bundle
import androidx.activity.compose.setContent
import com.talsatro.ui.BaseActivity

class LoginActivity : BaseActivity() {

    override fun shouldAdjustOrientation(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LoginScreen()
        }
    }
}
