/*
 * Supplies ViewModel instances to the lifecycle library by passing the requested Java class to
 * ModifierHelpers.createViewModel; the creation extras are ignored.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import helpers.ModifierHelpers
import kotlin.reflect.KClass

/// [ViewModelFactory] creates [ViewModel] instances from their class.
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ModifierHelpers.createViewModel(modelClass.java)
    }
}
