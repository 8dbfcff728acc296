/*
 * Abstract scanner contract. Subclasses report which codes they know, map a URI and delivery
 * target to a UI state plus capture mode, map signature levels to codes and list ids per target.
 */
package app.pod.dialog

import android.content.Context
import android.net.Uri
import com.talsatro.android.ui.pod.PodDeliveryState as PodTarget
import com.talsatro.android.ui.pod.PodUiState
import com.talsatro.base.api.models.packages.SignatureLevel
import com.talsatro.base.scanner.GCCode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.scan.CaptureMode as PodResult

abstract class PodScannerBase : KoinComponent {
    /**
     * Koin resolves the Context lazily, on the first read of value, not when the subclass is
     * constructed.
     */
    protected val lazyContext: Lazy<Context> = inject()

    abstract fun isKnown(code: GCCode): Boolean

    abstract val codes: List<GCCode>

    abstract fun resolveUri(
        uri: Uri?,
        combine: Boolean,
        servicePoint: PodTarget,
    ): Pair<PodUiState, PodResult>

    abstract fun toCode(signature: SignatureLevel): GCCode

    abstract fun getIds(servicePoint: PodTarget): List<Long>
}
