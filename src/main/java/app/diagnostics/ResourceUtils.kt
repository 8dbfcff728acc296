/*
 * An int-tagged supplier: value 1, 2 or any other picks what u() reads, with TYPE_ONE, TYPE_TWO
 * and TYPE_THREE as shared instances. The companion holds unrelated stateless helpers: SHA-1 based
 * UUIDs built on two big-endian converters that invert each other, a composable surface, lookups
 * in androidx.collection.b_2's arrays, in resources and in parallel arrays, and exception
 * throwers.
 */
package app.diagnostics

import B0.u1_2
import K0.Composer
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import app.ui.compose2.AnimatedVisibilityContent
import app.ui.compose2.StopSheetComposables
import app.ui.compose2.ToggleSlotLambda
import app.ui.compose2.animatedVisibility
import app.ui.compose2.fadeInOutBox
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.j6_2
import com.google.android.gms.internal.measurement.u5_2
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException
import java.util.UUID
import java.util.WeakHashMap

class ResourceUtils(@JvmField val value: Int) : T6.H_2 {

    override fun u(): Any? =
        when (value) {
            1 -> {
                val flags = T6.N_2.a
                u5_2.s.get().S()
            }
            2 -> {
                val flags = T6.N_2.a
                g6_2.s.get().L()
            }
            else -> {
                val flags = T6.N_2.a
                j6_2.s.get().g()
            }
        }

    companion object {

        /**
         * The hashed name is a fresh random UUID string, so results differ on every call even for
         * the same uuid. The namespace is uuid's 16 bytes, high half first, or 16 zero bytes for
         * null; only the first 16 of SHA-1's 20 bytes are used.
         */
        @JvmStatic
        fun generateNamedUuid(uuid: UUID?): UUID {
            val nameBytes = UUID.randomUUID().toString().toByteArray(Charset.forName("UTF-8"))

            nameBytes ?: throw NullPointerException("name == null")

            return try {
                val digest = MessageDigest.getInstance("SHA-1")

                if (uuid == null) {
                    digest.update(ByteArray(16))
                } else {
                    val mostSignificantBits = uuid.mostSignificantBits
                    val order = ByteOrder.BIG_ENDIAN
                    digest.update(toBigEndianBytes(mostSignificantBits))
                    digest.update(toBigEndianBytes(uuid.leastSignificantBits))
                }

                val hash = digest.digest(nameBytes)
                val order = ByteOrder.BIG_ENDIAN
                // Digest bytes 0 to 7 and 8 to 15 become the halves; clearing 0xF000 and or-ing
                // 0x5000 writes 5 into bits 12 to 15 of the high half, and the mask plus
                // Long.MIN_VALUE sets the low half's top two bits to 10.
                val hash0 = readLongBigEndian(0, hash)
                val hash1 = readLongBigEndian(8, hash)
                // Version 5 and the IETF variant
                UUID((hash0 and 0xF000L.inv()) or 0x5000L, (hash1 and 0x3fffffffffffffffL) or Long.MIN_VALUE)
            } catch (e: NoSuchAlgorithmException) {
                // SHA-1 is a required MessageDigest algorithm on Java platforms, so its absence is
                // treated as impossible.
                throw AssertionError(e)
            }
        }

        /**
         * Read 8 bytes as a Big-Endian number starting at the `offset`.
         *
         * @param offset The offset to start reading at
         * @param src The byte array to read from
         * @return The long value read
         */
        @JvmStatic
        fun readLongBigEndian(offset: Int, src: ByteArray): Long {
            val order = ByteOrder.BIG_ENDIAN
            var result: Long = 0
            // Each step shifts left one byte and ors in the next byte unsigned, so 00 00 00 00 00
            // 00 01 02 gives 258; offset + 8 must not exceed src.size.
            for (i in offset until offset + 8) {
                result = result shl 8 or (src[i].toLong() and 0xFFL)
            }
            return result
        }

        /**
         * Convert the given long into a byte array with Big-Endian encoding.
         * @param value The long number to convert
         * @return A new byte array containing the Big-Endian encoding of the number
         */
        @JvmStatic
        fun toBigEndianBytes(value: Long): ByteArray {
            val order = ByteOrder.BIG_ENDIAN
            var value = value
            val result = ByteArray(8)
            var i = 7
            // Fills from index 7 down with the low byte each time, so 258 gives 00 00 00 00 00 00
            // 01 02; exactly eight steps make the sign-keeping shift harmless for negatives.
            while (i >= 0) {
                result[i] = (value and 0xFFL).toInt().toByte()
                value = value shr 8
                i--
            }
            return result
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? =
            o.A_2.b().c(context, resId)

        /**
         * Each of the six parameters has a 3-bit slot in dirty (0xe, 0x70, 0x380, 0x1c00, 0xe000,
         * 0x70000); a slot the caller left at zero gets its upper flag (4, 32, 256, …) when the
         * composer comparison returns true, otherwise its lower flag (2, 16, 128, …).
         */
        @JvmStatic
        fun RenderThemedSurface(
            check: Boolean,
            model: Int,
            totalTime: () -> Unit,
            onClick: Boolean,
            topBar: S0.b_2?,
            totalWindow: S0.b_2?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composer.q(2086747059)

            var dirty = if ((changed and 0xe) == 0) (if (composer.c(check)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(model)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.l(totalTime)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.c(onClick)) 2048 else 1024)
            }
            val topBarDefault = defaults and 0x10
            var topBar = topBar
            if (topBarDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.l(topBar)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.l(totalWindow)) 131072 else 65536)
            }

            // 74898 is 0x12492, the lower flag of all six slots, so the body is skipped only when
            // every slot holds its lower flag without its low bit and composer.t() is true.
            if ((0x5b6db and dirty) == 74898 && composer.t()) {
                composer.z()
            } else {
                // A defaulted topBar becomes StopSheetComposables.defaultTopBar and is written
                // back below so the stored lambda gets it.
                val content = if (topBarDefault != 0) StopSheetComposables.defaultTopBar else topBar
                val checkFlags = dirty and 0xe
                // (dirty shr 3) and 0x70 moves totalTime's slot bits from 0x380 down to 0x70,
                // beside check's bits in 0xe.
                c.e_2.a((dirty shr 3 and 0x70) or checkFlags, 0, totalTime, composer, check)

                val viewInsets: WeakHashMap<View, p0.y0_2> = p0.y0_2.u
                val bottomPadding = u1_2.i(p0.y0_2.a_2.c(composer).e, composer).a()
                val visibilityContent = StopSheetComposables.visibilityContent
                val flags = checkFlags or 0x180
                animatedVisibility(check, null, visibilityContent, composer, flags, 2)

                fadeInOutBox(
                    check,
                    null,
                    S0.c_2.c(
                        -2023852839,
                        AnimatedVisibilityContent(
                            onClick,
                            content,
                            bottomPadding,
                            model,
                            totalTime,
                            totalWindow
                        ),
                        composer
                    ),
                    composer,
                    flags
                )
                topBar = content
            }

            // Stores a ToggleSlotLambda of the arguments, with the original changed and defaults,
            // in the d field of composer.Y() when that is not null.
            composer.Y()?.let {
                it.d = ToggleSlotLambda(check, model, totalTime, onClick, topBar, totalWindow, changed, defaults)
            }
        }

        @JvmStatic
        fun androidx.collection.b_2.initCapacity(i: Int) {
            // Gives f and s new arrays of length i; s starts all null.
            f = IntArray(i)
            s = arrayOfNulls<Any?>(i)
        }

        @JvmStatic
        fun androidx.collection.b_2.findIndexInHash(o: Any?, hash: Int): Int {
            // Returns -1 when A is 0; an IndexOutOfBoundsException from g0.a_2.a becomes
            // ConcurrentModificationException and its negative results pass through. Otherwise the
            // run of equal hashes around index is scanned forward, then backward, for o; with no
            // match it returns end.inv(), that is -(end + 1), end lying just past the run.
            // Example: f = [3, 5, 5, 9], hash 5, index 1, no match gives end 3 and -4.
            val N = this.A

            if (N == 0) return -1

            val index = try {
                g0.a_2.a(this.A, hash, f)
            } catch (e: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }

            if (index < 0 || o == s[index]) return index

            // Search forwards, then backwards, among entries with the same hash
            var end = index + 1
            while (end < N && f[end] == hash) {
                if (o == s[end]) return end
                end++
            }

            var i = index - 1
            while (i >= 0 && f[i] == hash) {
                if (o == s[i]) return i
                i--
            }
            return end.inv()
        }

        /**
         * Returning Nothing lets these calls stand where a value is expected, such as after ?:.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

        @JvmStatic
        fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

        /**
         * Looks up the google_app_id string in package str, or in the package from
         * T6.H0_2.a(context) when str is null or empty; a zero identifier or NotFoundException
         * gives null.
         */
        @JvmStatic
        fun getGoogleAppId(context: Context, str: String?): String? {
            r6.o_2.g(context)
            val resources = context.resources

            val resourceId = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(str)) {
                    T6.H0_2.a(context)
                } else str
            )

            return if (resourceId != 0) {
                try {
                    resources.getString(resourceId)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else null
        }

        /**
         * Returns str2 at the first index where str holds value, null matching null, over the
         * first min(sizes) entries; a null in str2 reads the same as no match.
         */
        @JvmStatic
        fun lookupMappedValue(
            value: String?,
            str: Array<String?>,
            str2: Array<String?>
        ): String? {
            val count = Math.min(str.size, str2.size)
            for (i in 0 until count) {
                val item = str[i]
                if ((value == null && item == null) || (value != null && value == item)) {
                    return str2[i]
                }
            }
            return null
        }

        @JvmField
        val TYPE_ONE = ResourceUtils(1)

        @JvmField
        val TYPE_THREE = ResourceUtils(3)

        @JvmField
        val TYPE_TWO = ResourceUtils(2)

    }
}
