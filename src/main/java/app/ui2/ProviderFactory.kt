/*
 * One class serves as several providers: the kind code picks which value supply() reads from the
 * measurement flag objects, get() hands out the Firebase Performance SessionManager singleton,
 * create() builds a ServiceClient from a component container, and onFailure reports module-install
 * failures. The companion holds standalone static helpers that share no state with instances:
 * building and copying float AnimationStates, remembering a ControlColors set derived from theme
 * colors, reading streams into byte arrays, interleaving strings, and copying type parameters onto
 * a new declaration. The two throw helpers format the null-argument exceptions raised by the
 * substitution helpers.
 */
package app.ui2

import app.analytics.service.ClientReportConstants
import app.analytics.service.ClientSink
import app.animation.AnimationState
import app.animation.AnimationVector1D
import app.animation.VectorConverters
import app.colors.ColorFunctions
import app.constraint.measure.ComponentContainer
import app.constraint.measure.ComponentProvider
import app.coroutines.SharedUtils
import app.descriptors.DeclarationDescriptor
import app.descriptors.TypeParameter
import app.descriptors.impl.MutableTypeParameter
import app.graphics.Color
import app.integration.ErrorHandler
import app.node.NodeDelegate
import app.platform.PlatformInfo
import app.platform.PlatformState
import app.provider.InstanceProvider
import app.runtime.Composer
import app.service.ServiceClient
import app.service.ServiceConfig
import app.startup.StartupConfig
import app.types.ConstructorMapSubstitution
import app.types.ConstructorSubstitution
import app.types.FilteredSubstitution
import app.types.SimpleProjection
import app.types.TypeHelpers
import app.types.TypeSubstitution
import app.types.TypeSubstitutor
import app.types.Variance
import app.typeutil.TypeUtils
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.firebase.perf.session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap

class ProviderFactory(val kind: Int) : ComponentProvider, ClientSink, InstanceProvider, ErrorHandler {

    /**
     * Building from a StartupConfig always yields kind 8, which supply() handles in its else
     * branch.
     */
    constructor(config: StartupConfig) : this(8)

    override fun onFailure(e: Exception) {
        io.sentry.android.core.b0.d(e, "OptionalModuleUtils", "Failed to request modules install request")
    }

    /**
     * Returns the process-wide SessionManager after a non-null check, so each call yields the same
     * instance.
     */
    override fun get(): Any {
        val firebasePerformance: SessionManager = SessionManager.getInstance()
        SharedUtils.checkNotNullReturn(firebasePerformance)
        return firebasePerformance
    }

    /**
     * ServiceClient is given the container's providers for its three dependencies rather than
     * resolved instances.
     */
    override fun create(container: ComponentContainer): Any {
        return ServiceClient(
            container.getProvider(ServiceConfig::class.java),
            container.getProvider(PlatformInfo::class.java),
            container.getProvider(PlatformState::class.java)
        )
    }

    /**
     * Kinds 5 and 6 both read from u5_2.s, with kind 6 converting its result to Int; every other
     * kind, including 7 and 8, reads from j6_2.s.
     */
    override fun supply(): Any {
        return when (kind) {
            5 -> {
                val items = ClientReportConstants.items
                u5_2.s.get().j0()
            }
            6 -> {
                val items = ClientReportConstants.items
                u5_2.s.get().d0().toInt()
            }
            else -> {
                val items = ClientReportConstants.items
                j6_2.s.get().v()
            }
        }
    }

    /**
     * Each shared instance only fixes the kind code that selects a supply() branch: 6, 7 and 5
     * respectively.
     */
    companion object {
        @JvmField
        val SAMPLE_RATE_PROVIDER: ProviderFactory = ProviderFactory(6)
        @JvmField
        val VERSION_PROVIDER: ProviderFactory = ProviderFactory(7)
        @JvmField
        val ANALYTICS_PROVIDER: ProviderFactory = ProviderFactory(5)

        /**
         * Follows Y()?.w0 from the delegate's coordinator layout node until it is null, then
         * returns U0.c.l1() of the last node reached; the final !! throws NullPointerException if
         * that value is null.
         */
        @JvmStatic
        fun findRootLayoutNode(layoutNode: NodeDelegate): NodeDelegate {
            var layoutNode2: androidx.compose.ui.node.e_2 = layoutNode.coordinator.layoutNode
            while (true) {
                if (layoutNode2.Y()?.w0 != null) {
                    val wrapped = layoutNode2.Y()?.w0
                    wrapped!!
                    val layoutNode3 = layoutNode2.Y()
                    val wrapped2 = layoutNode3!!.w0
                    layoutNode2 = wrapped2!!
                } else {
                    return layoutNode2.U0.c.l1()!!
                }
            }
        }

        @JvmStatic
        fun throwNullArgumentError(argumentName: Int): Nothing {
            val string = if (argumentName != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            // The return-value message has only two placeholders, so code 4 needs just two format
            // arguments.
            val objArray = arrayOfNulls<Any>(if (argumentName != 4) 3 else 2)
            when (argumentName) {
                1, 6 -> {
                    objArray[0] = "originalSubstitution"
                }

                2, 7 -> {
                    objArray[0] = "newContainingDeclaration"
                }

                3, 8 -> {
                    objArray[0] = "result"
                }

                4 -> {
                    objArray[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                }

                else -> {
                    objArray[0] = "typeParameters"
                }
            }
            if (argumentName != 4) {
                objArray[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                objArray[2] = "substituteTypeParameters"
            } else {
                objArray[1] = "substituteTypeParameters"
            }
            val format = String.format(string, *objArray)
            throw if (argumentName != 4) IllegalArgumentException(format) else IllegalStateException(format)
        }

        /**
         * The parameter name and the method name are chosen by two separate switches on the same
         * code; for example, 5 gives 'subtype' of assertSubtype, 1 gives 'b' of assertEqualTypes,
         * and 3 gives 'a' of assertEqualTypeConstructors. It always throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun throwTypeCheckerArgumentError(argumentName: Int): Nothing {
            val objArray = arrayOfNulls<Any>(3)
            when (argumentName) {
                1, 4 -> {
                    objArray[0] = "b"
                }

                2, 7 -> {
                    objArray[0] = "typeCheckingProcedure"
                }

                5, 10 -> {
                    objArray[0] = "subtype"
                }

                6, 11 -> {
                    objArray[0] = "supertype"
                }

                8 -> {
                    objArray[0] = "type"
                }

                9 -> {
                    objArray[0] = "typeProjection"
                }

                else -> {
                    objArray[0] = "a"
                }
            }
            objArray[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            when (argumentName) {
                3, 4 -> {
                    objArray[2] = "assertEqualTypeConstructors"
                }

                5, 6, 7 -> {
                    objArray[2] = "assertSubtype"
                }

                8, 9 -> {
                    objArray[2] = "capture"
                }

                10, 11 -> {
                    objArray[2] = "noCorrespondingSupertype"
                }

                else -> {
                    objArray[2] = "assertEqualTypes"
                }
            }
            val format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *objArray)
            throw IllegalArgumentException(format)
        }

        /**
         * Bit 2 of mask forces the starting velocity to 0 whatever velocity holds, so value 1,
         * velocity 5, mask 2 gives a state at 1 with velocity 0. Both frame times start at
         * Long.MIN_VALUE and the state is not running.
         */
        @JvmStatic
        fun createAnimationState(value: Float, velocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> {
            val sHeight: Float
            if ((mask and 2) != 0) {
                sHeight = 0.0f
            } else {
                sHeight = velocity
            }
            return AnimationState(VectorConverters.FLOAT, value, AnimationVector1D(sHeight), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        /**
         * Reads the theme and content colors, derives faded variants (content at alpha 0.6,
         * content and accent at 0.38), and keeps one ControlColors in the composition slot,
         * rebuilding it only when one of the five key colors changes or nothing has been
         * remembered yet.
         */
        @JvmStatic
        fun rememberDecayState(composer: Composer): ControlColors {
            val decayAnimationSpec = (composer.consume(ThemeLocals.LocalColors) as ThemeColors).accentColor()
            val animationSpec = Color.copyWithAlpha(0.6f, (composer.consume(ThemeLocals.LocalColors) as ThemeColors).contentColor())
            val finiteAnimationSpec = (composer.consume(ThemeLocals.LocalColors) as ThemeColors).backgroundColor()
            val density = (composer.consume(ThemeLocals.LocalColors) as ThemeColors).contentColor()
            val key1 = ContentColors.LocalContentColor
            val contentColor = (composer.consume(key1) as Color).value
            if ((composer.consume(ThemeLocals.LocalColors) as ThemeColors).isLight()) {
                ColorFunctions.luminance(contentColor)
            } else {
                ColorFunctions.luminance(contentColor)
            }
            val yDecayAnimationSpec = Color.copyWithAlpha(0.38f, density)
            val contentColor2 = (composer.consume(key1) as Color).value
            if ((composer.consume(ThemeLocals.LocalColors) as ThemeColors).isLight()) {
                ColorFunctions.luminance(contentColor2)
            } else {
                ColorFunctions.luminance(contentColor2)
            }
            val finiteAnimationSpec2 = Color.copyWithAlpha(0.38f, decayAnimationSpec)
            // Non-short-circuit `or` makes all five changed() calls run on every composition, so
            // each key is compared and recorded in the same order each time.
            val inputChanged = composer.changed(decayAnimationSpec) or
                composer.changed(animationSpec) or
                composer.changed(finiteAnimationSpec) or
                composer.changed(yDecayAnimationSpec) or
                composer.changed(finiteAnimationSpec2)
            var it = composer.rememberedValue()

            if (inputChanged || it === Composer.Companion.Empty) {
                // Background, accent and disabled content each also get a fully transparent copy
                // (alpha 0), and some colors fill more than one slot.
                val colors = ControlColors(
                    finiteAnimationSpec,
                    Color.copyWithAlpha(0.0f, finiteAnimationSpec),
                    decayAnimationSpec,
                    Color.copyWithAlpha(0.0f, decayAnimationSpec),
                    yDecayAnimationSpec,
                    Color.copyWithAlpha(0.0f, yDecayAnimationSpec),
                    finiteAnimationSpec2,
                    decayAnimationSpec,
                    animationSpec,
                    yDecayAnimationSpec,
                    finiteAnimationSpec2
                )
                composer.updateRememberedValue(colors)
                it = colors
            }
            return it as ControlColors
        }

        /**
         * Copies every field except value, building a new AnimationVector1D from the old velocity
         * rather than passing the old vector object to the new state.
         */
        @JvmStatic
        fun copyWithValue(state: AnimationState<Float, AnimationVector1D>, value: Float): AnimationState<Float, AnimationVector1D> {
            return AnimationState(
                state.typeConverter,
                value,
                AnimationVector1D((state.velocityVector as AnimationVector1D).value),
                state.lastFrameTimeNanos,
                state.finishedTimeNanos,
                state.isRunning
            )
        }

        /**
         * The buffer starts at whichever is larger, 8192 or the stream's available() estimate, and
         * grows as copyStream writes into it.
         */
        @JvmStatic
        fun getBytes(inputStream: sdk.pendo.io.j.d_2): ByteArray {
            val defaultOutput = ByteArrayOutputStream(
                maxOf(
                    8192,
                    inputStream.available()
                )
            ) // Start with a decent initial capacity

            copyStream(inputStream, defaultOutput)
            return defaultOutput.toByteArray()
        }

        /**
         * string must be as long as string2 or one character longer; characters alternate starting
         * with string, so "ace" and "bd" give "abcde", and two empty strings give an empty result.
         */
        @JvmStatic
        fun interleave(string: String, string2: String): String {
            val diff = string.length - string2.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val capacity = string.length + string2.length
            val stringBuilder = StringBuilder(capacity)
            for (i in string.indices) {
                stringBuilder.append(string[i])
                if (string2.length > i) {
                    stringBuilder.append(string2[i])
                }
            }
            return stringBuilder.toString()
        }

        /**
         * Checks arguments with codes 1–3, runs substituteInternal without a change flag, and
         * turns a null result into an AssertionError.
         */
        @JvmStatic
        fun substitute(list: List<*>, m0: TypeSubstitution?, k: DeclarationDescriptor?, list2: ArrayList<Any?>?): TypeSubstitutor {
            if (m0 == null) {
                throwNullArgumentError(1)
            }
            if (k == null) {
                throwNullArgumentError(2)
            }
            if (list2 == null) {
                throwNullArgumentError(3)
            }
            return substituteInternal(
                list,
                m0,
                k,
                list2,
                null as BooleanArray?
            ) ?: throw AssertionError("Substitution failed")
        }

        /**
         * The first pass gives every type parameter a mutable copy owned by k, with the same
         * annotations, reified flag, variance, name and source, and indexes counted from 0. Each
         * copy is appended to list2, and its default type is mapped from the original's type
         * constructor. The second pass substitutes each original upper bound into the matching
         * copy and then marks that copy initialized. The result chains m0 with that constructor
         * map.
         */
        @JvmStatic
        fun substituteInternal(list: List<*>, m0: TypeSubstitution?, k: DeclarationDescriptor?, list2: ArrayList<Any?>?, zArray: BooleanArray?): TypeSubstitutor? {
            if (m0 == null) {
                throwNullArgumentError(6)
            }
            if (k == null) {
                throwNullArgumentError(7)
            }
            if (list2 == null) {
                throwNullArgumentError(8)
            }
            val objectToObjectMap = HashMap<Any?, Any?>()
            val objectToObjectMap2 = HashMap<Any?, Any?>()
            val iterator = list.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val next = iterator.next() as TypeParameter
                val substituted = MutableTypeParameter.createMutable(k, next.getAnnotations(), next.isReified(), next.getVariance(), next.getName(), index, next.getSource())
                index = index + 1
                objectToObjectMap[next.getTypeConstructor()] = SimpleProjection(substituted.defaultType())
                objectToObjectMap2[next] = substituted
                list2.add(substituted)
            }
            val companion = ConstructorSubstitution.Companion
            val e0 = ConstructorMapSubstitution(objectToObjectMap)
            val qVar = TypeSubstitutor.chained(m0, e0)
            // A second chain puts FilteredSubstitution(m0) in front of the same constructor map;
            // it is used for bounds that are not recursively bounded type parameters.
            val substObj0pt9 = TypeSubstitutor.chained(FilteredSubstitution(m0), e0)
            for (nextElement in list) {
                val upperBounds = (nextElement as TypeParameter).getUpperBounds()
                val myList = objectToObjectMap2[nextElement] as MutableTypeParameter
                for (typeArgument in upperBounds) {
                    val type = typeArgument
                    val uClass = type.typeConstructor().classifier()
                    val hasCapabilites = when {
                        uClass is TypeParameter && TypeUtils.hasRecursiveBounds(uClass, null, 6) -> qVar
                        else -> substObj0pt9
                    }
                    // A bound that cannot be substituted makes the whole call return null, leaving
                    // the copies already added to list2 in place and partly filled.
                    val capability = hasCapabilites.substitute(type, Variance.OUT_VARIANCE) ?: return null
                    // zArray, when given, reports in element 0 whether any bound changed identity
                    // under substitution.
                    if (capability !== type && zArray != null) {
                        zArray[0] = true
                    }
                    // A copy that is already initialized must not take more bounds, so this throws
                    // instead of adding to it.
                    if (myList.initialized) {
                        throw IllegalStateException("Type parameter descriptor is already initialized: " + myList.describe())
                    }
                    // Bounds that substitute to an error type are dropped from the copy's bound
                    // list.
                    if (!TypeHelpers.isError(capability)) {
                        myList.upperBoundList.add(capability)
                    }
                }
                if (myList.initialized) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: " + myList.describe())
                }
                // Each copy is marked initialized only after all of its bounds are added, so the
                // check above catches a second pass over the same copy.
                myList.initialized = true
            }
            return qVar
        }

        /**
         * Reads in 8192-byte chunks until read() returns -1; a read of 0 bytes writes nothing and
         * reads again. Neither stream is closed here, so the caller keeps ownership of both.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(
            inputStream: InputStream,
            outputStream: ByteArrayOutputStream
        ) {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }
    }
}
