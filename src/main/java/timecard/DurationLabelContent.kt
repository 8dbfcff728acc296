package timecard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.Duration

/**
 * Content lambda that wraps a DurationSummary built from all six fields inside a surface.
 */
class DurationLabelContent(
    val label: String,
    val index: Int,
    val subtitle: String,
    val onClick: () -> Unit,
    val timeout: Duration,
    val delay: Duration
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Reuses the previous output only when the changed flags report nothing new and the
        // composer allows skipping.
        if ((value and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.e(Modifier, 1.0f)
            val color = (composer.consume(C0.l0_2.a_5) as C0.k0_2).k()
            C0.S_2.a(
                modifier,
                null,
                color,
                0L,
                null,
                0.0f,
                S0.c_2.c(
                    974301799,
                    DurationSummary(label, index, subtitle, onClick, timeout, delay),
                    composer
                ),
                composer,
                1572870,
                58
            )
        }
    }
}
