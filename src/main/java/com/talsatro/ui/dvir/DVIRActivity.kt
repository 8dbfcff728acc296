/*
 * Hosts the DVIR Compose screen. The DVIR type is read from the launching intent and used twice:
 * once as the Koin parameter when the view model is first resolved, and again as the screen's
 * type. The view model's finish flow is started once per onCreate.
 */
package com.talsatro.ui.dvir

import android.os.Bundle
import androidx.activity.compose.setContent
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.BaseActivity
import app.belrovan.DVIRViewModel
import app.belrovan.DvirScreen
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DVIRActivity : BaseActivity() {

    /**
     * Koin's inject is lazy, so resolveDvirType runs on first use of viewModel, when the intent is
     * already available.
     */
    private val viewModel: DVIRViewModel by inject { parametersOf(resolveDvirType()) }
    fun resolveDvirType(): DVIRType {
        // Read the extra, then map it back to the DVIRType enum by its name
        val dvirTypeName = intent?.getStringExtra("dvir_type_extra")

        return dvirTypeName
            ?.let { name -> DVIRType.entries.find { it.name == name } }
            ?: DVIRType.PRE // fallback if extra is missing/invalid
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val dvirType = resolveDvirType()
            DvirScreen(
                type = dvirType,
                viewModel = viewModel
            )
        }

        viewModel.handleFinishFlow()
    }
}
