/*
 * Lazy list item content that renders PackageStatusSection from the package status state and
 * shimmer captured at construction, so the list can add it as a plain item.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.routes.PackageStatusSection
import app.admin.PackageStatusState
import com.valentinilk.shimmer.Shimmer

class ButtonItem(
    private val packageStatus: PackageStatusState,
    private val shimmer: Shimmer
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PackageStatusSection(packageStatus, shimmer)
    }
}
