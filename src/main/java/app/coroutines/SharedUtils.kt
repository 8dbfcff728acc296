/*
 * Collects unrelated static helpers together with one instance method that shortens stack traces
 * and one that returns a value chosen by kind. The helpers cover ASCII case checks, interpolation,
 * a cube-root approximation, argument checks, and coroutine wrappers that run a Callable on a
 * dispatcher taken from the current coroutine context. They also include override-resolution entry
 * points that check most arguments for null through reportNull and then delegate to
 * resolveOverridesImpl. The two public resolveOverrides wrappers differ only in which reportNull
 * codes they raise and the isStatic flag they pass on.
 */
package app.coroutines

import C.Y_2
import T6.H_2
import T6.N_2
import android.os.CancellationSignal
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.t6_2
import com.google.android.gms.internal.measurement.u5_2
import java.util.AbstractCollection
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * kind is read only by u(): the three shared instances below use 2, 3 and 4, and any other value
 * takes u()'s else branch.
 */
open class SharedUtils(@JvmField val kind: Int) : H_2, x8.a_2 {

    companion object {
        /**
         * These presets differ only in kind, so each one returns a different provider value from
         * u().
         */
        @JvmField
        val PRIMARY_PROVIDER = SharedUtils(2)

        @JvmField
        val SECONDARY_PROVIDER = SharedUtils(3)

        @JvmField
        val TERTIARY_PROVIDER = SharedUtils(4)

        // Throws the error for the null argument (or null result) identified by code.
        @JvmStatic
        fun reportNull(code: Int) {
            // Code 18 alone describes a null return value and fills two slots (class, method).
            // Every other code describes a null argument and fills three slots: parameter name,
            // owning class path and method name.
            val format = if (code != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (code != 18) 3 else 2)
            // Parameter names repeat with a stride of six. Code 13 gives membersFromSupertypes
            // here and resolveOverrides in the third slot below. Codes 0, 6, 12 and 19 fall
            // through to "name".
            when (code) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For code 18 the second slot carries the method name, because the return-value format
            // has no parameter slot.
            if (code != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Codes 0–5 reach the else branch and name resolveOverridesForNonStaticMembers. Code
            // 18 sets nothing, because its array has only two slots.
            when (code) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // reportNull always throws, so the throw NullPointerException() that callers write
            // after it is never reached. It only lets their null branches end without a value.
            throw if (code != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun capitalizeFirst(text: String): String {
            // Empty text and text whose first char is not an ASCII lowercase letter come back
            // unchanged: "Abc" and "ébc" stay as they are, while "abc" becomes "Abc".
            if (text.isEmpty()) {
                return text
            }
            val first = text[0]
            if (first !in 'a'..'z') {
                return text
            }
            return buildString(text.length) {
                append(first.uppercaseChar())
                // Appends the range directly, copying the rest of the text without building a
                // substring first.
                append(text, 1, text.length)
            }
        }

        @JvmStatic
        fun checkPositiveSizeAndStep(size: Int, step: Int) {
            // When size equals step, the message names only size: (0, 0) reports "size 0 must be
            // greater than zero.", while (0, 2) or (3, 0) names both values.
            require(size > 0 && step > 0) {
                if (size != step) "Both size $size and step $step must be greater than zero." else "size $size must be greater than zero."
            }
        }

        /**
         * Packs the database, the flag, the table names, the callable and a trailing null into
         * r3.b_2, and returns whatever de.f0_2 builds around it.
         */
        @JvmStatic
        fun createFlowable(db: r3.m_2, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): de.f0_2<*> =
            de.f0_2(r3.b_2(inTransaction, db, tableNames, callable, null))

        @JvmStatic
        suspend fun performTransaction(db: r3.m_2, callable: Callable<*>): Any? {
            // When both checks on db pass, the callable runs at once on the caller's thread with
            // no dispatcher switch.
            if (db.m() && db.h().A0().W0()) {
                return callable.call()
            }
            // If the coroutine already carries the element keyed by r3.r_2.f, its
            // transactionDispatcher is reused so the work stays on the enclosing transaction's
            // dispatcher; otherwise Y_2.g(db) supplies one. Exceptions from call() propagate out
            // of withContext to the caller.
            val transactionElement = coroutineContext[r3.r_2.f]
            return withContext(transactionElement?.transactionDispatcher ?: Y_2.g(db)) {
                callable.call()
            }
        }

        @OptIn(DelicateCoroutinesApi::class)
        @JvmStatic
        suspend fun performTransactionCancellable(db: r3.m_2, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): Any? {
            if (db.m() && db.h().A0().W0()) {
                return callable.call()
            }
            val transactionElement = coroutineContext[r3.r_2.f]
            // inTransaction decides between Y_2.g and Y_2.f only when no transaction element is
            // present; with one, the flag is ignored.
            val dispatcher = transactionElement?.transactionDispatcher ?: if (inTransaction) Y_2.g(db) else Y_2.f(db)
            return suspendCancellableCoroutine<Any?> { continuation ->
                val job = GlobalScope.launch(dispatcher) {
                    try {
                        continuation.resume(callable.call())
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                // The CancellationSignal is fired before the job is cancelled, because coroutine
                // cancellation is cooperative and would not stop a call() that is blocked in
                // non-suspending code.
                continuation.invokeOnCancellation {
                    signal.cancel()
                    job.cancel()
                }
            }
        }

        // Bit-level initial estimate refined by two Newton steps.
        @JvmStatic
        fun cubeRoot(f: Float): Float {
            // newton1 holds the bit-level guess before any Newton step: the integer bit pattern is
            // divided by three and offset. The mask keeps the widened value non-negative.
            val raw = f.toRawBits().toLong() and 0x1FFFFFFFFL
            val magic = (raw / 3 + 0x2A510554L).toInt()
            val newton1 = java.lang.Float.intBitsToFloat(magic)
            // Each step computes x − (x − f/x²)/3, the Newton update for x³ = f. For f = 8 and x =
            // 2, f/x² is 2, so x stays 2.
            val newton2 = newton1 - (newton1 - f / (newton1 * newton1)) * 0.33333334f
            return newton2 - (newton2 - f / (newton2 * newton2)) * 0.33333334f
        }

        /**
         * Returns the first annotation whose computed key equals fqName, wrapped in Yc.g_2.
         * Returns null for an empty array or when nothing matches.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<java.lang.annotation.Annotation>, fqName: rd.c_2): Yc.g_2? =
            annotations.find { Yc.f_2.a(B1.f_2.l(B1.f_2.j(it))).a() == fqName }
                ?.let { Yc.g_2(it) }

        @JvmStatic
        fun findClassifierByName(name: rd.f_2?, classDescriptor: Sc.e_2?): Sc.j0_2? {
            if (name == null) {
                reportNull(19)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(20)
                throw NullPointerException()
            }
            // Only a descriptor whose x() holds exactly one element is searched; zero or several
            // elements give null. The result is the first element of that element's i() whose name
            // equals name.
            val constructors = classDescriptor.x().singleOrNull() ?: return null
            return constructors.i().firstOrNull { it.name == name }
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<java.lang.annotation.Annotation>): ArrayList<Yc.g_2> {
            // Presized to the input so adding never regrows the list; the output order follows the
            // array.
            val result = ArrayList<Yc.g_2>(annotations.size)
            for (annotation in annotations) {
                result.add(Yc.g_2(annotation))
            }
            return result
        }

        /**
         * Checks ASCII only, so 'É' gives false. An index outside the text throws
         * StringIndexOutOfBoundsException.
         */
        @JvmStatic
        fun isUpperCaseAt(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

        /**
         * Not clamped, so fractions outside 0..1 extrapolate. lerp(10, 20, 0.25) = 0.75·10 +
         * 0.25·20 = 12.5.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float =
            (1 - fraction) * start + fraction * stop

        @JvmStatic
        fun lerpInt(a: Int, t: Float, b: Int): Int =
            a + Math.round((b - a).toDouble() * t).toInt()

        @JvmStatic
        fun resolveOverridesImpl(
            name: rd.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Sc.e_2?,
            errorReporter: Ed.w_2?,
            overridingUtil: OverridingUtil?,
            isStatic: Boolean,
        ): LinkedHashSet<Any?> {
            // These checks use codes 12–17, so they report resolveOverrides as the method;
            // membersFromCurrent is passed on without a check.
            if (name == null) {
                reportNull(12)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNull(13)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(15)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(16)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(17)
                throw NullPointerException()
            }
            // The set goes to cd.a_2 with errorReporter and isStatic before h runs, and is
            // returned once h returns. It keeps insertion order and drops duplicates.
            val result = LinkedHashSet<Any?>()
            overridingUtil.h(name, membersFromSupertypes, membersFromCurrent, classDescriptor, cd.a_2(errorReporter, result, isStatic))
            return result
        }

        @JvmStatic
        fun resolveOverridesNonStatic(
            name: rd.f_2?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Sc.e_2?,
            errorReporter: Ed.w_2?,
            overridingUtil: OverridingUtil?,
        ): LinkedHashSet<Any?> {
            // Codes 0, 3, 4 and 5 name resolveOverridesForNonStaticMembers. A null
            // membersFromSupertypes is not caught here: it is reported inside resolveOverridesImpl
            // as code 13 under resolveOverrides.
            if (name == null) {
                reportNull(0)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(3)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(4)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(5)
                throw NullPointerException()
            }
            return resolveOverridesImpl(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic
        fun resolveOverridesStatic(
            name: rd.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: fd.l_2?,
            errorReporter: Xc.h_2?,
            overridingUtil: OverridingUtil?,
        ): LinkedHashSet<Any?> {
            // Codes 6–11 name resolveOverridesForStaticMembers. This path alone passes isStatic as
            // true.
            if (name == null) {
                reportNull(6)
                throw NullPointerException()
            }
            if (membersFromSupertypes == null) {
                reportNull(7)
                throw NullPointerException()
            }
            if (classDescriptor == null) {
                reportNull(9)
                throw NullPointerException()
            }
            if (errorReporter == null) {
                reportNull(10)
                throw NullPointerException()
            }
            if (overridingUtil == null) {
                reportNull(11)
                throw NullPointerException()
            }
            return resolveOverridesImpl(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic
        fun toLowerAscii(text: String): String =
            text.map { if (it in 'A'..'Z') it.lowercaseChar() else it }.joinToString("")

        @JvmStatic
        fun mapIndexToCode(code: Int): Int = when (code) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    // Collapses repeated runs of frames, keeping at most ten occurrences of each run.
    override fun a(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the last index where it was seen. A repeat at distance d proposes a
        // run of length d that starts at the earlier index.
        val previousStackLocations = HashMap<StackTraceElement, Int>()
        val result = arrayOfNulls<StackTraceElement>(elements.size)
        var j = 0
        var commonOffset = 1
        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val previousIndex = previousStackLocations[element]
            var matchingTail = false
            var duplicate_len = 0
            if (previousIndex != null) {
                val i_first_duplicate = previousIndex
                duplicate_len = i - i_first_duplicate

                // The run is compared only when it fits in the remaining frames, and it counts as
                // a repeat only if all d frames match.
                if (i + duplicate_len <= elements.size) {
                    matchingTail = true
                    for (dup_index in 0 until duplicate_len) {
                        if (elements[i_first_duplicate + dup_index] !=
                            elements[i + dup_index]
                        ) {
                            matchingTail = false
                            break
                        }
                    }
                }
            }
            val last: Int
            if (matchingTail) {
                // commonOffset counts consecutive repeats that were kept. Nine repeats are copied
                // while it runs from 1 to 9, so with the first occurrence ten copies survive;
                // later repeats are skipped but still advance i.
                if (commonOffset < 10) {
                    System.arraycopy(elements, i, result, j, duplicate_len)
                    j += duplicate_len
                    commonOffset++
                }
                // After a run, i jumps past it, and only the run's first frame gets its index
                // updated in the map. For A,B,A,B,A,B the runs at 2 and 4 are both kept, so the
                // input array is returned.
                last = i + duplicate_len - 1
            } else {
                result[j++] = elements[i]
                // Any frame that does not start a repeat resets the count, so a later repetition
                // of the same run starts from one again.
                commonOffset = 1
                last = i
            }
            previousStackLocations[element] = i
            i = last + 1
        }
        val resized = arrayOfNulls<StackTraceElement>(j)
        System.arraycopy(result, 0, resized, 0, j)

        @Suppress("UNCHECKED_CAST")
        return if (j < elements.size) resized as Array<StackTraceElement> else elements
    }

    /**
     * Kinds 2 and 3 read from a holder through get(). Every other kind, including 4 from
     * TERTIARY_PROVIDER, casts s6_2.s.f.f to t6_2, which throws ClassCastException if it holds
     * another type.
     */
    override fun u(): Any? = when (kind) {
        2 -> {
            val flags = N_2.a
            u5_2.s.get().i0()
        }
        3 -> {
            val flags = N_2.a
            g6_2.s.get().v()
        }
        else -> {
            val flags = N_2.a
            (s6_2.s.f.f as t6_2).v()
        }
    }
}
