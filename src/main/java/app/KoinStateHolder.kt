/*
 * Holds the app status as a state flow starting at LOADING.
 */
package app

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class KoinStateHolder : KoinComponent {

    val state: MutableStateFlow<AppStatus> = MutableStateFlow(AppStatus.LOADING)

}
