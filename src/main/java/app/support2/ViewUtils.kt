/*
 * Supplies one of three item lists from u5_2.s.get(), picked by a preset kind, and holds a set of
 * stateless static helpers. The helpers cover composing the announcement panel and reading an
 * alignment line through a coordinator's child. They also place leftover prefetched items and walk
 * packed line info. The rest parse, format, divide and hash numbers. Helpers share no state,
 * except that placeItems removes entries from the list it receives.
 */
package app.support2

import analytics.CompositeAnalyticsTracker
import app.analytics.service.ClientSink
import app.ui.compose2.AppTheme
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.ui.trainingonly.AnnouncementBackPressedFunction
import com.talsatro.ui.trainingonly.AnnouncementPressedFunction
import K0.k_2
import announcements.AnnouncementListContent
import announcements.TrainingOnlyMenuPanel
import t0.N_2
import t0.u0_2
import android.widget.EditText
import androidx.collection.D_2
import androidx.collection.j_2
import androidx.compose.ui.node.g_2
import com.google.android.gms.internal.measurement.u5_2
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

class ViewUtils(@JvmField val kind: Int) : ClientSink {
    /**
     * kind 3 reads v(), 4 reads c(), and any other value reads o(); TYPE_LIST uses 5 and so takes
     * the fallback branch.
     */
    override fun provideItems(): Any? = when (this.kind) {
        3 -> u5_2.s.get().v()
        4 -> u5_2.s.get().c()
        else -> u5_2.s.get().o()
    }

    companion object {
        @JvmField
        val TYPE_ALIGN: ViewUtils = ViewUtils(3)

        @JvmField
        val TYPE_SPACE: ViewUtils = ViewUtils(4)

        @JvmField
        val TYPE_LIST: ViewUtils = ViewUtils(5)

        /**
         * Renders the training-only announcement list inside the app theme and registers itself for recomposition.
         */
        @JvmStatic
        fun renderAnnouncements(
            items: List<*>,
            compositeAnalyticsTracker: CompositeAnalyticsTracker,
            announcement: Announcement,
            onBackPressed: AnnouncementBackPressedFunction,
            onAnnouncementPressed: AnnouncementPressedFunction,
            composer: k_2,
            changed: Int,
        ) {
            // The integer key opens a restart group that Y() closes below; the restart lambda is
            // stored only when Y() returns a scope, and it captures the same arguments and changed
            // flags.
            val composerImpl = composer.q(1300027870)
            AppTheme(
                false,
                S0.c_2.c(
                    -418240824,
                    TrainingOnlyMenuPanel(onBackPressed, announcement, items, onAnnouncementPressed),
                    composerImpl
                ),
                composerImpl,
                48
            )
            val endRestartGroup = composerImpl.Y()
            if (endRestartGroup != null) {
                endRestartGroup.d = AnnouncementListContent(
                    items,
                    compositeAnalyticsTracker,
                    announcement,
                    onBackPressed,
                    onAnnouncementPressed,
                    changed
                )
            }
        }

        @JvmStatic
        fun getAlignmentLine(nodeCoordinator: g_2, alignmentLine: t1.a_2): Int {
            val child: g_2? = nodeCoordinator.t0()
            if (child == null) {
                s1.a_2.b("Child of " + nodeCoordinator + " cannot be null when calculating alignment line")
            }
            // A value already cached under this line is returned directly, with a null entry
            // mapped to Int.MIN_VALUE; only uncached lines ask the child.
            if (nodeCoordinator.x0().k().containsKey(alignmentLine)) {
                return (nodeCoordinator.x0().k().get(alignmentLine) as Int?)?.toInt() ?: Int.MIN_VALUE
            }
            val position = child!!.X(alignmentLine)
            // Int.MIN_VALUE marks a line the child does not have and is passed up unchanged rather
            // than offset.
            if (position == Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            // Both flags are raised only for the G0() call and cleared afterwards, so they never
            // stay set after this returns.
            child.f0 = true
            nodeCoordinator.w0 = true
            nodeCoordinator.G0()
            child.f0 = false
            nodeCoordinator.w0 = false
            // z0() packs two 32-bit halves: t1.m_2 lines add the low half and others the high
            // half, so z0() = (10 shl 32) or 25 adds 25 for m_2 and 10 otherwise.
            return if (alignmentLine is t1.m_2) {
                position + (child.z0() and 4294967295L).toInt()
            } else {
                position + (child.z0() shr 32).toInt()
            }
        }

        @JvmStatic
        fun placeItems(
            prefetchState: u0_2.a?,
            prefetchHandleProvider: ArrayList<N_2>,
            consumedCounts: androidx.collection.i,
            beforeContentPadding: Int,
            afterContentPadding: Int,
            itemCount: Int,
            spaceBetweenItems: Int,
            getAndMeasure: (Int) -> N_2,
        ): List<N_2> {
            // Returns nothing when there is no prefetch state, no candidate items or no consumed
            // indices.
            if (prefetchState == null || prefetchHandleProvider.isEmpty() || consumedCounts.b == 0) {
                return emptyList()
            }
            val lastKnownIndex = prefetchHandleProvider.first().index
            val consumedScroll: D_2
            // Walks consumed indices from the start while each is at most the first candidate's
            // index and keeps the last one; with first index 5 and consumed [2, 4, 7] it keeps 4,
            // and with none at most 5 the set stays empty.
            if (prefetchHandleProvider.last().index - lastKnownIndex >= 0) {
                val count = consumedCounts.b
                if (count != 0) {
                    // last consumed index that is not after the first visible item
                    val range = 0 until count
                    var position = range.first
                    val lastPosition = range.last
                    var lastConsumedIndex = -1
                    if (position <= lastPosition) {
                        while (consumedCounts.a(position) <= lastKnownIndex) {
                            lastConsumedIndex = consumedCounts.a(position)
                            if (position == lastPosition) {
                                break
                            }
                            position++
                        }
                    }
                    if (lastConsumedIndex == -1) {
                        consumedScroll = j_2.a
                    } else {
                        consumedScroll = D_2(1)
                        consumedScroll.c(lastConsumedIndex)
                    }
                } else {
                    consumedScroll = j_2.a
                }
            } else {
                consumedScroll = j_2.a
            }

            val nonConsumedItems = arrayListOf<N_2>()
            // Collects, in candidate order, every candidate whose index appears among the consumed
            // indices; it is built before any removal below, so it can still hold the item being
            // placed.
            val mutableList = ArrayList<N_2>(prefetchHandleProvider.size)

            val itemsSize = prefetchHandleProvider.size
            for (position in 0 until itemsSize) {
                val value = prefetchHandleProvider[position]
                val valueIndex = value.index
                val consumedContent = consumedCounts.a
                val consumedSize = consumedCounts.b
                for (consumedPosition in 0 until consumedSize) {
                    if (consumedContent[consumedPosition] == valueIndex) {
                        mutableList.add(value)
                        break
                    }
                }
            }

            val scrollContent = consumedScroll.a
            val scrollSize = consumedScroll.b
            for (scrollPosition in 0 until scrollSize) {
                val index = scrollContent[scrollPosition]
                val placeable: N_2

                // A candidate with the chosen index is removed from the caller's list and reused;
                // otherwise getAndMeasure creates a fresh item with no known position.
                val itemIndex = prefetchHandleProvider.indexOfFirst { it.index == index }

                if (itemIndex == -1) {
                    placeable = getAndMeasure(index)
                } else {
                    placeable = prefetchHandleProvider.removeAt(itemIndex)
                }

                val size = placeable.e()
                val posBefore = if (itemIndex == -1) {
                    Int.MIN_VALUE
                } else {
                    val offset = placeable.j(0)
                    (if (placeable.h()) offset and 0xffffffffL else offset shr 32).toInt()
                }
                // Skips the item's own index, because mutableList may still contain the entry just
                // removed from the candidate list.
                val nextItem = mutableList.find { it.index != index }
                val posAfter = if (nextItem != null) {
                    val offset = nextItem.j(0)
                    (if (nextItem.h()) offset and 0xffffffffL else offset shr 32).toInt()
                } else {
                    Int.MIN_VALUE
                }

                // The offset is floored at minus the leading padding and then capped so the item
                // ends before the next known item; padding 8, previous -20, size 30 and next 15
                // give max(-8, -20) = -8, then min(-8, -15) = -15.
                var offsetValue = if (posBefore == Int.MIN_VALUE) {
                    -beforeContentPadding
                } else {
                    maxOf(-beforeContentPadding, posBefore)
                }
                if (posAfter != Int.MIN_VALUE) {
                    offsetValue = minOf(offsetValue, posAfter - size)
                }

                placeable.i()
                placeable.n(offsetValue, 0, itemCount, spaceBetweenItems)

                nonConsumedItems.add(placeable)
            }

            return nonConsumedItems
        }

        @JvmStatic
        fun applyToNextLineAndAddModifiers(remaining: Ue.d_2.a_2, constraints: Ve.c_2): Ve.c_2 {
            // Requires remaining.c to be -1; any other value is an AssertionError.
            if (remaining.c != -1) {
                throw AssertionError("")
            }
            var line = constraints.a(remaining)
            do {
                // Feeds the text after the chars the current line consumed, plus one, back into b
                // and stops at the first null, returning the last non-null line.
                val next = line.b(remaining.f(getCharsEaten(line, remaining.a) + 1))
                if (next == null) {
                    return line
                }
                line = next
            } while (true)
        }

        @JvmStatic
        fun splitFraction(remaining: Float, value: FloatArray) {
            // Splits a fraction into two weights: 0.25 gives [0.5, 0], 0.75 gives [0, 0.5], and
            // 0.5 gives [0, 0]; the array needs at least two slots.
            if (remaining <= 0.5f) {
                value[0] = 1.0f - remaining * 2.0f
                value[1] = 0.0f
                return
            }
            value[0] = 0.0f
            value[1] = remaining * 2.0f - 1.0f
        }

        @JvmStatic
        fun checkNotNullReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun removeEatenChars(lineInfo: Ve.c_2, s: CharSequence): CharSequence {
            // Drops the first h() characters: h() = 3 turns "abcdef" into "def", and text no
            // longer than h() yields an empty sequence.
            return if (s.length < lineInfo.h()) "" else s.subSequence(
                lineInfo.h(),
                s.length
            )
        }

        @JvmStatic
        fun extendsPrev(lineInfo: Ve.c_2, other: Ve.c_2): Boolean {
            // Holds when lineInfo.g accepts other and lineInfo.f rejects other's e() size;
            // extendsNext mirrors this with g applied the other way and lineInfo's own size.
            return lineInfo.g(other) && !lineInfo.f(other.e().size)
        }

        @JvmStatic
        fun getCharsEaten(lineInfo: Ve.c_2, s: CharSequence): Int {
            // Clamped to the text length, so callers can use it as an offset without overrunning.
            return minOf(lineInfo.h(), s.length)
        }

        @JvmStatic
        fun hasInputType(remaining: EditText): Boolean {
            return remaining.inputType != 0
        }

        @JvmStatic
        fun isUnset(remaining: Long): Boolean {
            return app.support2.isUnset(remaining)
        }

        @JvmStatic
        fun isNullOrUnset(remaining: Int?): Boolean {
            return app.support2.isNullOrUnset(remaining)
        }

        @JvmStatic
        fun normalizeLong(remaining: Long?): Long = nextLocalId(remaining)

        @JvmStatic
        fun removeNonNumeric(remaining: String): String {
            // Keeps only digits and dots, so "-1,234.5" becomes "1234.5" and the minus sign is
            // lost.
            return Pattern.compile("[^\\d.]").matcher(remaining).replaceAll("")
        }

        @JvmStatic
        fun formatFloor(remaining: Double): String {
            // Allows up to six fraction digits and rounds toward negative infinity, so 1.23456789
            // gives "1.234567", -1.0000001 gives "-1.000001", and 0.5 gives ".5" because the
            // integer digit is optional; separators follow the default locale.
            return DecimalFormat("#." + "#".repeat(6)).apply {
                roundingMode = RoundingMode.FLOOR
            }.format(remaining)
        }

        @JvmStatic
        fun safeDivide(remaining: Int, denominator: Int): Float {
            // A zero denominator yields 0 instead of Infinity or NaN.
            if (denominator == 0) {
                return 0.0f
            }
            return remaining.toFloat() / denominator.toFloat()
        }

        @JvmStatic
        fun parseIntOrDefault(remaining: String, defaultValue: Int?): Int? {
            return try {
                // After stripping, "abc42" parses as 42, while "12.5", an empty result or an int
                // overflow throw and return defaultValue.
                Integer.parseInt(removeNonNumeric(remaining))
            } catch (e: Exception) {
                defaultValue
            }
        }

        @JvmStatic
        fun extendsNext(lineInfo: Ve.c_2, other: Ve.c_2): Boolean {
            return other.g(lineInfo) && !lineInfo.f(lineInfo.e().size)
        }

        @JvmStatic
        fun hashMix(value: Any?): Int {
            // Null hashes as 0 and so mixes to 0; the middle step rotates left by 15, since a
            // shift of -15 is masked to 17 for ushr.
            var tmp = ((value?.hashCode() ?: 0).toLong() * -862048943L).toInt()
            tmp = (tmp shl 15) or (tmp ushr -15)
            return (tmp.toLong() * 461845907L).toInt()
        }
    }
}
