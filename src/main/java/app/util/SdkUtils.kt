/*
 * Acts as a logging and client-report sink whose type code decides what getValue reads, and its
 * companion holds a set of separate static helpers. The log methods format messages with
 * String.format and print them, with stack traces, to standard output, while the client-report
 * hooks ignore their input. The companion helpers build an image loader with three decoders, walk
 * the view tree for a tagged owner, bind y_2 values into Compose state, resolve Sentry profiling
 * and initialization settings, build GL texture matrices and derive star-projection types from
 * type-parameter bounds. The only mutable shared state is the depth counter and the two volatile
 * instance fields.
 */
package app.util

import android.content.Context
import android.opengl.Matrix
import android.view.View
import androidx.lifecycle.X_2
import androidx.lifecycle.t_2
import androidx.lifecycle.y_2
import app.analytics.service.ClientReportConstants
import app.analytics.service.ClientSink
import collections.CollectionUtils
import collections.CollectionUtils2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.I5_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.u5_2
import consumers.Consumer
import app.tabs.ByteArrayDecoder
import app.tabs.ResourceDecoder
import app.tabs.VideoFrameDecoder
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.TypeParametersOwner
import detectors.DefaultVersionDetector
import effects.ObserverEffect
import functions.Function1
import functions.Function2
import holders.ValueHolder
import images.ImageLoaderBuilder
import instances.SdkInstance
import instances.SdkInstanceHolder
import io.sentry.H1_2
import io.sentry.L_2
import io.sentry.U0_2
import io.sentry.c2_2
import io.sentry.clientreport.e_2
import io.sentry.clientreport.g_2
import io.sentry.i
import io.sentry.l2_2
import io.sentry.util.l_2
import io.sentry.v2_2
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import locals.ViewModelKey
import runtime.Composer
import runtime.ComposerKt
import runtime.MutableState
import states.States
import strings.Strings
import app.sync.Thunk
import typeutils.TypeUtils
import types.KotlinType
import types.ListTypeSubstitution
import types.TypeSubstitutorFactory
import types.Variance
import viewmodel.ViewIds
import viewtree.ViewParents

/**
 * The type code is fixed at construction and matters only to getValue. Codes 6 and 7 have their
 * own branches, and every other value, including 8, takes the last branch.
 */
open class SdkUtils(@JvmField val type: Int) : ClientSink, L_2, g_2 {

    override fun a(reason: e_2?, category: i?) {
    }

    override fun b(reason: e_2?, envelope: H1_2?) {
    }

    /**
     * Formats s with objects, then appends the throwable and its full stack trace, captured
     * through a StringWriter, before printing.
     */
    override fun c(l: l2_2?, e: Throwable, s: String, vararg objects: Any?) {
        println("$l: ${java.lang.String.format(s, *objects)} \n $e\n${StringWriter().also { e.printStackTrace(PrintWriter(it)) }}")
    }

    /**
     * Without a throwable this delegates to g with no format arguments. Otherwise the throwable's
     * toString fills the single format slot and the stack trace follows.
     */
    override fun d(l: l2_2?, s: String, e: Throwable?) {
        if (e == null) {
            g(l, s)
        } else {
            println("$l: ${java.lang.String.format(s, e.toString())}\n${StringWriter().also { e.printStackTrace(PrintWriter(it)) }}")
        }
    }

    override fun e(reason: e_2?, category: i?, count: Long) {
    }

    /**
     * Passes the envelope through unchanged.
     */
    override fun f(envelope: H1_2?): H1_2? = envelope

    override fun g(l: l2_2?, s: String, vararg objects: Any?) {
        println("$l: ${java.lang.String.format(s, *objects)}")
    }

    override fun h(reason: e_2?, item: c2_2?) {
    }

    /**
     * Reports every level as enabled, so no message is filtered out before printing.
     */
    override fun i(l: l2_2?): Boolean = true

    /**
     * ClientReportConstants.list is read and its value discarded before the u5_2 lookups, and the
     * last branch narrows its result with toInt.
     */
    override fun getValue(): Any? = when (type) {
        6 -> {
            (H5_2.s.f.f as I5_2).v()
        }
        7 -> {
            ClientReportConstants.list
            u5_2.s.get().h()
        }
        else -> {
            ClientReportConstants.list
            u5_2.s.get().i().toInt()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var sdkInstance: SdkInstance? = null

        @JvmField
        @Volatile
        var sdkInstanceOverride: SdkInstanceHolder? = null

        /**
         * This is a plain counter, unlike the volatile fields above. decrementDepth keeps it at
         * zero or above.
         */
        @JvmField
        var depth: Int = 0

        /**
         * These shared instances are fixed to type codes 6, 7 and 8, one for each getValue branch.
         */
        @JvmField
        val BOOLEAN_PROVIDER: SdkUtils = SdkUtils(6)

        @JvmField
        val LIST_PROVIDER: SdkUtils = SdkUtils(7)

        @JvmField
        val INT_PROVIDER: SdkUtils = SdkUtils(8)

        @JvmStatic
        fun intersectUpperBounds(
            arrayList: ArrayList<Any?>,
            list: List<KotlinType>,
            builtIns: kotlin.reflect.jvm.internal.impl.builtins.e_2,
        ): KotlinType {
            // Substitutes the first upper bound at out variance, using a substitution built from
            // arrayList, and falls back to builtIns.m() when the substitution yields null.
            return TypeSubstitutorFactory.create(ListTypeSubstitution(arrayList))
                .substitute(CollectionUtils2.first(list) as KotlinType, Variance.OUT_VARIANCE)
                ?: builtIns.m()
        }

        @JvmStatic
        fun createImageLoader(context: Context): ImageLoaderBuilder {
            // Registers ResourceDecoder, ByteArrayDecoder and VideoFrameDecoder on the same
            // components list, in that order. Only ResourceDecoder receives the components builder
            // itself.
            val imageLoaderBuilder = ImageLoaderBuilder(context)
            val componentsBuilder = imageLoaderBuilder.config.components
            componentsBuilder.add(ResourceDecoder(componentsBuilder))
            imageLoaderBuilder.config.components.add(ByteArrayDecoder())
            imageLoaderBuilder.config.components.add(VideoFrameDecoder())
            return imageLoaderBuilder
        }

        @JvmStatic
        fun decrementDepth() {
            // The guard keeps unmatched calls from pushing depth below zero, so at 0 the call does
            // nothing.
            if (depth > 0) {
                --depth
            }
        }

        @JvmStatic
        fun findViewTreeViewModelStore(view: View): X_2? {
            // Walks from the view up through its parents and returns the first tag of type X_2
            // stored under view_tree_view_model_store_owner. A tag of another type is skipped, and
            // a parent that is not a View ends the walk with null.
            var childView: View? = view
            while (childView != null) {
                val taggedStore = childView.getTag(ViewIds.view_tree_view_model_store_owner) as? X_2
                if (taggedStore != null) return taggedStore
                childView = (ViewParents.parentOf(childView) as? View)
            }
            return null
        }

        @JvmStatic
        fun resolveProfilingTracesDirPath(options: v2_2): String {
            // An already configured path is returned as is. Otherwise a directory under
            // java.io.tmpdir is used and written back into options, so later calls take this early
            // return.
            val profilingTracesDirPath = options.getProfilingTracesDirPath()
            if (profilingTracesDirPath != null) {
                return profilingTracesDirPath
            }
            val file = File(System.getProperty("java.io.tmpdir"), "sentry_profiling_traces")
            // mkdirs returns false for a directory that already exists, so only a failure that
            // leaves no directory throws.
            if (!file.mkdirs() && !file.exists()) {
                throw IllegalArgumentException("Creating a fallback directory for profiling failed in " + file.absolutePath)
            }
            val absolutePath = file.absolutePath
            options.setProfilingTracesDirPath(absolutePath)
            return absolutePath
        }

        @JvmStatic
        fun invokeSupplier(supplier: Thunk<*>, p: Consumer<*>): Any? = supplier.invoke()

        @JvmStatic
        fun createHolder(block: Function2<*, *, *>): ValueHolder<Any?> {
            val holder = ValueHolder<Any?>()
            // The holder is created first so that it can be passed twice to Z2_2.b and then keep
            // the returned step.
            holder.step = Z2_2.b(block, holder, holder)
            return holder
        }

        @JvmStatic
        fun rememberViewModelState(liveData: y_2<*>, composer: Composer): MutableState<Any?> {
            // liveData.d() is read before the composer is touched. This value seeds the state
            // unless liveData.e differs from y_2.k, in which case d() is read again.
            val oldState = liveData.d()
            val viewModelKey: t_2 = composer.consume(ViewModelKey.key)
            // The first remembered slot holds the MutableState. It is created only when the slot
            // still holds Composer.Defaults.empty on first composition, and it is kept across
            // recompositions.
            var state = composer.rememberedValue()
            val empty = Composer.Defaults.empty
            if (state === empty) {
                state = States.mutableStateOf(if (liveData.e !== y_2.k) liveData.d() else oldState)
                composer.updateRememberedValue(state)
            }
            @Suppress("UNCHECKED_CAST")
            val mutableState = state as MutableState<Any?>

            // The non-short-circuit or makes both changed calls run on every composition, which
            // keeps the composer's slot sequence stable. A change in either key rebuilds the
            // ObserverEffect.
            val key1 = composer.changed(liveData) or composer.changed(viewModelKey)
            var next = composer.rememberedValue()

            if (key1 || next === empty) {
                next = ObserverEffect(liveData, viewModelKey, mutableState)
                composer.updateRememberedValue(next)
            }

            // The disposable effect is keyed on the same two values that decide whether the
            // ObserverEffect slot is rebuilt.
            ComposerKt.disposableEffect(liveData, viewModelKey, next as Function1<*, *>, composer)

            return mutableState
        }

        @JvmStatic
        fun applyRotationMatrix(f: Float, fs: FloatArray) {
            // Rotates by f degrees about the z axis through the centre (0.5, 0.5) by translating,
            // rotating and translating back. With f = 90 the point (1, 0.5) maps to (0.5, 1).
            Matrix.translateM(fs, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(fs, 0, f, 0f, 0f, 1f)
            Matrix.translateM(fs, 0, -0.5f, -0.5f, 0f)
        }

        @JvmStatic
        fun applyFlipMatrix(fs: FloatArray) {
            // Mirrors y about 0.5, so y becomes 1 - y while x is unchanged. For example, 0.2 maps
            // to 0.8.
            Matrix.translateM(fs, 0, 0f, 0.5f, 0f)
            Matrix.scaleM(fs, 0, 1f, -1f, 1f)
            Matrix.translateM(fs, 0, -0f, -0.5f, 0f)
        }

        @JvmStatic
        fun setViewModelStoreOwner(view: View, owner: X_2?) {
            // Passing null stores null under the tag, and findViewTreeViewModelStore then skips
            // that view as it walks upward.
            view.setTag(ViewIds.view_tree_view_model_store_owner, owner)
        }

        @JvmStatic
        fun shouldInitialize(
            existingOptions: v2_2?,
            options: v2_2,
            compareWithCurrent: Boolean,
        ): Boolean {
            // When l_2.a is false and the current detector is a U0_2, the detector is replaced
            // with a DefaultVersionDetector before the check below.
            if (!l_2.a && options.getVersionDetector() is U0_2) {
                options.setVersionDetector(DefaultVersionDetector(options))
            }

            // A positive mixed-version check logs an error and throws, so initialization does not
            // go ahead with mixed SDK modules.
            if (options.getVersionDetector().a()) {
                options.getLogger().g(l2_2.ERROR, "Not initializing Sentry because mixed SDK versions have been detected.")
                throw IllegalStateException(
                    Strings.concat(
                        "Sentry SDK has detected a mix of versions. This is not supported and likely leads to crashes. Please always use the same version of all SDK modules (dependencies). See ",
                        if (l_2.a) "https://docs.sentry.io/platforms/android/troubleshooting/mixed-versions" else "https://docs.sentry.io/platforms/java/troubleshooting/mixed-versions",
                        " for more details."
                    )
                )
            }
            // With existing options and no forced init, the new options win only if their priority
            // ordinal is at least the existing one. An existing ordinal of 2 against a new 1
            // returns false, and every other case returns true.
            return if (compareWithCurrent && existingOptions != null && !options.isForceInit()) {
                existingOptions.getInitPriority().ordinal <= options.getInitPriority().ordinal
            } else {
                true
            }
        }

        @JvmStatic
        fun createStarProjectionType(
            typeParameter: TypeParameterDescriptor,
        ): KotlinType {
            val declaration = typeParameter.getContainingDeclaration()
            // A class container contributes its type constructor's parameters, and any other
            // TypeParametersOwner contributes its own type parameters. Each parameter is turned
            // into its type constructor for the substitution, with sizeOrDefault(…, 10) only
            // setting the list's starting capacity. Any other container throws.
            return when (declaration) {
                is ClassDescriptor -> {
                    val classTypeParameters = declaration.getTypeConstructor().getParameters()
                    intersectUpperBounds(
                        ArrayList<Any?>(
                            CollectionUtils.sizeOrDefault(
                                classTypeParameters,
                                10
                            )
                        ).apply { for (parameter in classTypeParameters) { add(parameter.getConstructor()) } },
                        typeParameter.getUpperBounds(),
                        TypeUtils.getBuiltIns(typeParameter)
                    )
                }
                is TypeParametersOwner -> {
                    val callableMemberTypeParameters = declaration.getTypeParameters()
                    intersectUpperBounds(
                        ArrayList<Any?>(
                            CollectionUtils.sizeOrDefault(
                                callableMemberTypeParameters,
                                10
                            )
                        ).apply { for (parameter in callableMemberTypeParameters) { add(parameter.getConstructor()) } },
                        typeParameter.getUpperBounds(),
                        TypeUtils.getBuiltIns(typeParameter)
                    )
                }
                else -> {
                    throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
                }
            }
        }
    }
}
