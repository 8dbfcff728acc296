/*
 * Collects standalone helpers on the companion of ServiceProvider, whose instances differ only by
 * an int kind that picks which outside accessor getItems reads. The helpers are a composable
 * routes screen that remembers its expand, list and derived states and then hands them to
 * showBottomWorkListContain; small value utilities for equality, float packing, list compaction,
 * step alignment and JSON error messages; bitmap sizing; elevation sums for MaterialShapeDrawable
 * backgrounds; conversions between HERE SDK and app geo types; three modifier-node walks; and a
 * coroutine yield. The three walks share one pattern: they scan modifier chains for nodes whose
 * kind set has the 262144 bit, open up delegating NodeState nodes, and match markers by
 * traverseKey and concrete class. The companion holds no mutable fields; the three preset
 * instances are the only values it shares.
 */
package app.compose.util2

import app.admin.AdminViewModel
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.StopStatusState
import app.analytics.service.ClientReportConstants
import app.analytics.service.ClientSink
import base.BaseRepo
import app.bottomsheet.RoutesScreenLambda
import bottomsheet.showBottomWorkListContain
import collection.MutableVector
import collections.CollectionUtils2
import collections.EmptyList
import compat.ViewCompat
import corner.CornerTreatment
import coroutines.DataValidator
import coroutines.ThreadLocalEventLoop
import coroutines.YieldContext
import dispatch.DispatchedContinuation
import managermap.DrawerOrWarningAction
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.ui2.AppHelpers
import indicator.StatusState
import json.PendingEvent
import lambda.ComposableLambdaKt
import lazylist.LazyListStates
import locals.LocalProviders
import app.logging.Logger2
import unnamed.ManifestScreenAction
import nodes.NodeState
import nodes.NodeUtils
import nodes.SubzoneMarker
import padding.LayoutPadding
import platform.PlatformImplementations
import route.Routes
import runtime.Composer
import runtime.MutableIntState
import runtime.SnapshotIntState
import runtime.State
import transition.Transitions
import ui.ScreenStateKt
import app.ui.compose2.StatusOrTypeContent
import ui.StatusScreenLambda
import app.ui.compose2.ThemeKt
import unnamed.DerivedValueLambda

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r1_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s1_2
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup

import java.util.AbstractCollection
import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Each instance carries a kind that selects the branch taken in getItems. The members inherited
 * from L4_2 and s1_2 give fixed answers: they either throw or report false.
 */
class ServiceProvider(val kind: Int) : L4_2, s1_2, ClientSink {
    /**
     * These are the shared instances for kinds 2, 3 and 4. getItems handles 2 and 3 in their own
     * branches and sends 4, like any other value, to its fallback branch.
     */
    companion object {
        val SECONDARY = ServiceProvider(3)
        val TERTIARY = ServiceProvider(4)
        val PRIMARY = ServiceProvider(2)

        fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
            // null の場合も考えて null の場合のチェックも
            if (o1 === o2) return true
            // Two nulls, or the same reference, already returned true above. Here a null o1 gives
            // false. Otherwise the result is whatever o1.equals(o2) says, so an equals that isn't
            // symmetric is judged from o1's side.
            return o1 != null && o1.equals(o2)
        }

        /**
         * Composable entry that builds the routes screen inside AppTheme. It also registers a
         * restart lambda with the same arguments, so the runtime can call it again when state it
         * read changes.
         */
        fun showRoutes(
            geLastWorkedShifts: AdminViewModel,
            onEvent: Function1<*, *>,
            drawerAction: DrawerOrWarningAction,
            routes: Routes,
            routeProgress: RouteProgressState,
            secondaryRouteProgress: RouteProgressState,
            stopStatus: StopStatusState,
            packageStatus: PackageStatusState,
            enabled: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val myComposer1 = composer.startRestartGroup(-123305900)
            // Each replace group around a remembered value must be closed by its matching
            // end(false) before the next group starts. Otherwise the composer's group stack goes
            // out of balance.
            myComposer1.startReplaceGroup(-1828365390)
            var rememberedState = myComposer1.rememberedValue()
            // Composer.Empty marks the first composition. The int state is created once with value
            // 0 and handed back on every recomposition, so the expand state survives redraws.
            if (rememberedState === Composer.Empty) {
                rememberedState = SnapshotIntState(0)
                myComposer1.updateRememberedValue(rememberedState)
            }
            val expandState = rememberedState as MutableIntState
            myComposer1.end(false)
            val myModifier = LocalProviders.currentController(myComposer1)
            val context = LazyListStates.rememberState(0, 3, myComposer1)
            val orientation2 = ScreenStateKt.rememberScreenState(myComposer1)
            myComposer1.startReplaceGroup(-1828358029)
            var rememberedDerived = myComposer1.rememberedValue()
            if (rememberedDerived === Composer.Empty) {
                // The derived state is created once, from the list state seen in the first
                // composition. Later passes reuse it without building a new one.
                rememberedDerived = AppHelpers.derivedStateOf(DerivedValueLambda(context, 2))
                myComposer1.updateRememberedValue(rememberedDerived)
            }
            val pairList = rememberedDerived as State
            myComposer1.end(false)
            // All screen content comes from showBottomWorkListContain. It receives the remembered
            // states together with every caller argument except composer and changed.
            ThemeKt.AppTheme(
                false,
                ComposableLambdaKt.composableLambda(
                    -1965957314,
                    showBottomWorkListContain(
                        onEvent,
                        myModifier,
                        context,
                        expandState,
                        pairList,
                        drawerAction,
                        enabled,
                        routes,
                        orientation2,
                        routeProgress,
                        secondaryRouteProgress,
                        stopStatus,
                        packageStatus,
                        geLastWorkedShifts
                    ),
                    myComposer1
                ),
                myComposer1,
                48
            )
            val endRestartGroup = myComposer1.endRestartGroup()
            // A null scope means nothing read in this group can trigger a restart, so no update
            // lambda is attached.
            if (endRestartGroup == null) return
            // The lambda captures every argument plus changed, so a restart recomposes with
            // exactly the values of this call.
            endRestartGroup.updateScope =
                RoutesScreenLambda(
                    geLastWorkedShifts,
                    onEvent,
                    drawerAction,
                    routes,
                    routeProgress,
                    secondaryRouteProgress,
                    stopStatus,
                    packageStatus,
                    enabled,
                    changed
                )
        }


        // f1とf2の組み合わせでLongを生成
        fun packFloats(f1: Float, f2: Float): Long {
            // Raw int bits are used so every NaN bit pattern is kept as it is instead of being
            // collapsed to one canonical NaN.
            val bits1 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val bits2 = java.lang.Float.floatToRawIntBits(f2)
            // f1 fills the high 32 bits and f2 the low 32. Masking f2 stops sign extension from a
            // negative float overwriting the high half. Example: packFloats(1f, 2f) gives
            // 0x3F800000_40000000.
            return (bits2.toLong() and 4294967295L) or (bits1 shl 32)
        }

        // JSON パース関係のエラーを検知したときに呼び出すもの
        fun jsonParseError(
            message: String,
            inputStr: String,
        ): PendingEvent {
            // Prepare error message (include the end part of the erroneous JSON string)
            val sb = StringBuilder().append(message).append("\nJSON input: ")

            var inputString = inputStr

            // Inputs of 200 characters or more are cut to their last 60, prefixed with five dots;
            // shorter ones are kept whole. Example: a 250-character input keeps characters 190 to
            // 249.
            if (inputString.length >= 200) {
                val startIndex = inputString.length - 60
                // For any input reaching this branch the index is at least 140, so this check
                // always passes.
                if (startIndex > 0) {
                    inputString = "....." + inputString.substring(startIndex)
                }
            }

            val errorMessage = sb.append(inputString).toString()

            // 独自例外を生成して例外として処理される形に
            return PendingEvent(errorMessage)
        }

        /**
         * Null values are dropped without notice. Duplicates are not checked, so whatever add does
         * for the given collection type applies.
         */
        fun addIfNotNull(abstractCollection: AbstractCollection<Any>, obj: Any?) {
            if (obj == null) {
                return
            } else {
                abstractCollection.add(obj)
            }
        }

        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects a throwable suppressing itself with
            // IllegalArgumentException. That case is therefore skipped before handing off to the
            // platform implementation.
            if (throwable !== exception) {
                PlatformImplementations.IMPLEMENTATIONS.addSuppressed(throwable, exception)
            }
        }


        /**
         * Zero elements give the shared EmptyList, and one gives a new single-element list holding
         * the first item. Two or more return the same ArrayList that was passed in, after
         * trimToSize, so later changes made by the caller show through the returned list.
         */
        fun compactList(arrayList: ArrayList<Any>): List<Any> {
            when (arrayList.size) {
                0 -> {
                    return EmptyList.INSTANCE
                }

                1 -> {
                    return DataValidator.singletonList(CollectionUtils2.first(arrayList))
                }

                else -> {
                    arrayList.trimToSize()
                    return arrayList
                }
            }
        }

        /**
         * Only type 1 yields a cut corner. 0 and every other value yield a rounded one; for
         * example, 2 and -1 both give RoundedCornerTreatment.
         */
        fun createByType(type: Int): CornerTreatment {
            return if (type != 0) {
                if (type != 1) {
                    RoundedCornerTreatment()
                } else {
                    CutCornerTreatment()
                }
            } else {
                RoundedCornerTreatment()
            }
        }

        /**
         * Walks outward from the node's parent, first through its own modifier chain and then
         * through each ancestor layout node. It returns the nearest SubzoneMarker with the same
         * traverseKey and the same concrete class, or null when none matches.
         */
        fun findAncestorNode(node: SubzoneMarker): SubzoneMarker? {
            val modifierNode = node as Modifier.Node
            // The walk expects an attached node; an unattached one is reported through
            // Logger2.fail before the walk starts.
            if (!modifierNode.node.isAttached) {
                Logger2.fail("visitAncestors called on an unattached node")
            }
            var nodeLocal: Modifier.Node? = modifierNode.node.parent
            var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(node)

            while (layoutNode != null) {
                // A layout node whose head shows no 262144 bit in aggregateChildKindSet holds no
                // chain node with that bit, so its whole chain is skipped.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
                    while (nodeLocal != null) {
                        if ((nodeLocal.kindSet and 262144) != 0) {
                            var t: Modifier.Node? = nodeLocal
                            var mutableVector: MutableVector<Modifier.Node>? = null

                            // t walks a node and its delegates. A matching marker ends the search,
                            // a delegating NodeState is opened up, and any other node just lets
                            // the next queued one be popped.
                            while (t != null) {
                                if (t is SubzoneMarker) {
                                    // 条件に近いノードを見つける
                                    if (node.traverseKey == t.traverseKey && node::class == t::class) {
                                        return t
                                    }
                                } else if ((t.kindSet and 262144) != 0 && t is NodeState) {
                                    var delegate = t.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 262144) != 0) {
                                            count++
                                            if (count == 1) {
                                                t = delegate
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector =
                                                        MutableVector(kotlin.arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (t != null) {
                                                    mutableVector.add(t)
                                                    t = null
                                                }
                                                mutableVector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This runs with no matching delegate, or after several were
                                // queued, and takes the next queued node. The inner loop stops
                                // once this yields null.
                                t = NodeUtils.pop(mutableVector)
                            }
                        }
                        nodeLocal = nodeLocal.parent
                    }
                }

                // Moving to the parent layout node restarts the chain scan at its tail, the end
                // nearest the child. Nodes are therefore still visited from nearest to farthest.
                layoutNode = layoutNode.parent
                nodeLocal = layoutNode?.nodes?.tail
            }
            return null
        }

        fun getBitmapByteSize(bitmap: Bitmap): Int {
            // A recycled bitmap raises IllegalStateException through error, with its size and
            // config in the message.
            if (bitmap.isRecycled) {
                error("Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}")
            }

            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate from the dimensions and the pixel format
                val pixelCount = bitmap.width * bitmap.height
                val config = bitmap.config
                // Bytes per pixel follow the config: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8
                // for RGBA_F16 on API 26 and later, and 4 otherwise, including a null config.
                // Example: a 100 × 50 RGB_565 bitmap gives 10000 bytes.
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                pixelCount * bytesPerPixel
            }
        }

        // Last value reached from start towards end with the given step
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            // With a positive step and start below end, end is pulled back by the gap between the
            // residues of end and start modulo step. Example: start 0, end 10, step 3 gives
            // residues 1 and 0, so diff is 1 and the result is 9, the last of 0, 3, 6, 9.
            if (step > 0) {
                if (start < end) {
                    val endRem = end % step
                    // Residues are shifted into the range 0 until step, because Kotlin's % gives a
                    // negative result for negative operands.
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // Only step 0 can reach this throw, since positive steps took the other branch.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For a negative step the walk goes down, so end is raised by the residue gap
                // instead. Example: start 10, end 0, step -3 gives residues 1 and 0 and the result
                // 1, the last of 10, 7, 4, 1.
                if (start > end) {
                    val negStep = -step
                    val startRem = start % negStep
                    val startMod = if (startRem < 0) startRem + negStep else startRem
                    val endRem = end % negStep
                    val diff = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + end
                }
            }
            // Ranges that are empty for the step's direction just return end, such as start 5 and
            // end 2 with step 1.
            return end
        }

        fun setDrawableFloat(view: ViewGroup, f1: Float) {
            val drawable = view.getBackground()
            // Backgrounds of any other type are left untouched; only a MaterialShapeDrawable
            // receives the elevation.
            if (drawable !is MaterialShapeDrawable) {
                return
            }
            drawable.setElevation(f1)
        }

        /**
         * Sets the summed elevation of the ancestors of [view] as the parent elevation of [drawable]
         * when its elevation overlay is enabled.
         */
        fun updateShadowOffset(view: View, drawable: MaterialShapeDrawable) {
            if (drawable.drawableState.elevationOverlayProvider?.elevationOverlayEnabled == true) {
                var totalElevation = 0f
                // Sums the elevation of each ancestor up the parent chain. It stops at the first
                // parent that is not a View, such as the view root.
                var v = view.parent
                while (v is View) {
                    totalElevation += ViewCompat.Api21Impl.getElevation(v as View)
                    v = v.parent
                }
                val state = drawable.drawableState
                // The stored value and updateZ are only touched when the sum changed, so repeated
                // calls on an unchanged hierarchy do no extra work.
                if (state.parentAbsoluteElevation != totalElevation) {
                    state.parentAbsoluteElevation = totalElevation
                    drawable.updateZ()
                }
            }
        }

        /**
         * Applies [updateShadowOffset] to the group when its background is a [MaterialShapeDrawable].
         */
        fun updateShadowForGroup(group: ViewGroup) {
            val background = group.getBackground()
            if (background is MaterialShapeDrawable) {
                updateShadowOffset(group, background as MaterialShapeDrawable)
            }
        }

        /**
         * Only the corners are copied: the south-west and north-east corners become the two
         * GeoLatLng points of the GeoBox2, in that order.
         */
        fun toBoundingBox(geoBox: GeoBox): GeoBox2 {
            val southWestLatLng = toLatLng(geoBox.southWestCorner)
            val northEastLatLng = toLatLng(geoBox.northEastCorner)
            return GeoBox2(southWestLatLng, northEastLatLng)
        }

        fun toLatLng(geoCoordinates: GeoCoordinates): GeoLatLng {
            return GeoLatLng(geoCoordinates.latitude, geoCoordinates.longitude)
        }

        /**
         * Only lat and lng are passed on, through the two-argument GeoCoordinates constructor.
         */
        fun toGeoCoordinates(geoCoordinate2: GeoLatLng): GeoCoordinates {
            return GeoCoordinates(geoCoordinate2.lat, geoCoordinate2.lng)
        }

        /**
         * Uses the same nearest-first walk as findAncestorNode, but passes each matching marker to
         * block. The walk goes on until block returns false or the root layout node's chain is
         * done.
         */
        fun visitAncestorsUntil(
            subzoneMarker: SubzoneMarker,
            block: (SubzoneMarker) -> Boolean,
        ) {
            val node = subzoneMarker as Modifier.Node
            if (!node.node.isAttached) {
                Logger2.fail("visitAncestors called on an unattached node")
            }
            var node2: Modifier.Node? = node.node.parent

            var nodeState: LayoutNode? = NodeUtils.requireLayoutNode(subzoneMarker)

            while (nodeState != null) {
                val aggregatedChildKindSet = nodeState.nodes.head.aggregateChildKindSet
                if ((aggregatedChildKindSet and 262144) != 0) {
                    while (node2 != null) {
                        if ((node2.kindSet and 262144) != 0) {
                            var prevChild: Modifier.Node? = node2
                            // Holds delegates still to be visited when a NodeState has more than
                            // one with the bit. It is created only once a second such delegate is
                            // found.
                            var notYetVisitedAncestorReference: MutableVector<Modifier.Node>? = null

                            while (prevChild != null) {
                                if (prevChild is SubzoneMarker) {
                                    if (
                                        subzoneMarker.traverseKey == prevChild.traverseKey &&
                                        subzoneMarker::class == prevChild::class
                                    ) {
                                        // A false answer stops the whole walk at once, without
                                        // looking at farther ancestors.
                                        if (!block(prevChild)) return
                                    }
                                } else if ((prevChild.kindSet and 262144) != 0 && prevChild is NodeState) {
                                    var delegate = (prevChild as NodeState).delegate
                                    var delegateAncestorsCount = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 262144) != 0) {
                                            delegateAncestorsCount++
                                            if (delegateAncestorsCount == 1) {
                                                prevChild = delegate
                                            } else {
                                                if (notYetVisitedAncestorReference == null) {
                                                    notYetVisitedAncestorReference =
                                                        MutableVector(kotlin.arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (prevChild != null) {
                                                    notYetVisitedAncestorReference.add(prevChild)
                                                    prevChild = null
                                                }
                                                notYetVisitedAncestorReference.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (delegateAncestorsCount == 1) {
                                        continue
                                    }
                                }
                                prevChild = NodeUtils.pop(notYetVisitedAncestorReference)
                            }
                        }
                        node2 = node2.parent
                    }
                }

                nodeState = nodeState.parent
                node2 = nodeState?.nodes?.tail
            }
        }

        /**
         * Visits the nodes below subzoneMarker depth-first, using an explicit stack. Each marker
         * with the same traverseKey and class is passed to block, whose answer may end the walk or
         * skip what lies below that marker.
         */
        fun visitSubtree(
            subzoneMarker: SubzoneMarker,
            block: (SubzoneMarker) -> ManifestScreenAction,
        ) {
            if (!subzoneMarker.node.isAttached) {
                Logger2.fail("visitSubtreeIf called on an unattached node")
            }

            val stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
            val child = subzoneMarker.node.child
            // Without a next node in its own chain, the stack is seeded by
            // NodeUtils.addLayoutNodeChildren from the node instead.
            if (child == null) {
                NodeUtils.addLayoutNodeChildren(stack, subzoneMarker.node)
            } else {
                stack.add(child)
            }

            outer@ while (stack.size != 0) {
                val node = stack.removeAt(stack.size - 1)
                // An entry whose aggregateChildKindSet lacks the 262144 bit has no node with that
                // bit in its chain from there on, so its chain walk is skipped. Its layout
                // children are still pushed.
                if ((node.aggregateChildKindSet and 262144) != 0) {
                    var chainNode: Modifier.Node? = node
                    while (chainNode != null) {
                        if ((chainNode.kindSet and 262144) != 0) {
                            var node2: Modifier.Node? = chainNode
                            var mutableVector: MutableVector<Modifier.Node>? = null
                            while (node2 != null) {
                                if (node2 is SubzoneMarker) {
                                    // Markers with another key or class count as
                                    // ContinueTraversal, so block never sees them.
                                    val result = if (subzoneMarker.traverseKey == node2.traverseKey && subzoneMarker::class == node2::class) block(node2) else ManifestScreenAction.ContinueTraversal

                                    when (result) {
                                        ManifestScreenAction.CancelTraversal -> return
                                        // Jumping to the outer loop skips the
                                        // addLayoutNodeChildren call below, so this entry's layout
                                        // children are never pushed. Nodes already on the stack
                                        // are still visited.
                                        ManifestScreenAction.SkipSubtreeAndContinueTraversal -> continue@outer
                                        else -> {}
                                    }
                                } else if ((node2.kindSet and 262144) != 0 && node2 is NodeState) {
                                    var delegate = (node2 as NodeState).delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 262144) != 0) {
                                            count++
                                            if (count == 1) {
                                                node2 = delegate
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (node2 != null) {
                                                    mutableVector.add(node2)
                                                    node2 = null
                                                }
                                                mutableVector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) continue
                                }
                                node2 = NodeUtils.pop(mutableVector)
                            }
                        }
                        chainNode = chainNode.child
                    }
                }
                // Children are pushed after the chain is done, so the last child pushed is the
                // next one popped.
                NodeUtils.addLayoutNodeChildren(stack, node)
            }
        }

        /**
         * Yields in suspend style. It returns COROUTINE_SUSPENDED when the continuation was handed
         * to a dispatcher to resume later, and Unit when the caller may go on at once.
         */
        fun yieldIfNeeded(continuation: Continuation<Unit>): Any {
            val context = continuation.context
            BaseRepo.ensureActive(context)

            val intercepted = Z2_2.f(continuation)
            // A continuation that Z2_2.f does not return as a DispatchedContinuation has no
            // dispatcher to yield to, so the call returns Unit without suspending.
            val dispatched = intercepted as? DispatchedContinuation

            return if (dispatched == null) {
                Unit
            } else {
                val dispatcher = dispatched.dispatcher
                if (dispatcher.isDispatchNeeded()) {
                    // State Unit and resumeMode 1 are set before dispatchYield, because the
                    // dispatched task resumes the continuation from these fields.
                    dispatched.state = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    COROUTINE_SUSPENDED
                } else {
                    // When the dispatcher reports that no dispatch is needed, a YieldContext is
                    // added. dispatchYield can then flag through dispatcherWasUnconfined whether
                    // an unconfined dispatcher took the call.
                    val yieldContext = YieldContext()
                    val unit = Unit
                    val unit2 = unit.also { dispatched.state = it }
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context.plus(yieldContext), dispatched)

                    if (yieldContext.dispatcherWasUnconfined) {
                        val eventLoop = ThreadLocalEventLoop.currentEventLoop()
                        val queue = eventLoop.unconfinedQueue

                        if (queue == null || queue.isEmpty()) {
                            Unit
                        } else if (eventLoop.useCount >= 4294967296L) {
                            dispatched.state = unit2
                            dispatched.resumeMode = 1
                            eventLoop.dispatchUnconfined(dispatched)
                            COROUTINE_SUSPENDED
                        } else {
                            // Otherwise the continuation runs right away on this thread, and then
                            // the unconfined queue is drained. The use count is raised around this
                            // so it can be lowered on every exit path.
                            eventLoop.incrementUseCount(true)
                            try {
                                dispatched.run()
                                while (eventLoop.processUnconfinedEvent());
                            } catch (e: Throwable) {
                                try {
                                    dispatched.handleFatalException(e, null)
                                } catch (e2: Throwable) {
                                    // If handleFatalException itself throws, the count is lowered
                                    // before that error propagates, matching the decrement below
                                    // on the normal path.
                                    eventLoop.decrementUseCount(true)
                                    throw e2
                                }
                            }
                            eventLoop.decrementUseCount(true)
                            Unit
                        }
                    } else {
                        // The dispatcher took the yield itself, so the continuation resumes later.
                        COROUTINE_SUSPENDED
                    }
                }
            }.let { return if (it === COROUTINE_SUSPENDED) it else Unit }
        }
    }

    /**
     * This member and a both throw on every call. a_6 and b_5 answer false for every class.
     */
    override fun b(modelClass: Class<*>?): K4_2 {
        throw IllegalStateException("This should never be called.")
    }

    override fun a_6(modelClass: Class<*>?): Boolean {
        return false
    }

    override fun b_5(modelClass: Class<*>?): Boolean {
        return false
    }

    override fun a(modelClass: Class<*>?): r1_2 {
        throw IllegalStateException("This should never be called.")
    }

    /**
     * Selects by kind: 2 goes to u5_2.s.get().K(), 3 to u5_2.s.get().O(), and 4 or any other value
     * to j6_2.s.get().b(). The result is returned as Any.
     */
    override fun getItems(): Any {
        return when (kind) {
            // companiomのPRIMARY, SECONDARY, TERTIARYと一対一対応
            2 -> {
                ClientReportConstants.entries
                u5_2.s.get().K()
            }

            3 -> {
                ClientReportConstants.entries
                u5_2.s.get().O()
            }

            else -> {
                ClientReportConstants.entries
                j6_2.s.get().b()
            }
        }
    }
}
