/*
 * Declares an abstract font provider. Subclasses supply request matching, font creation, result
 * callbacks and the raw index lookups, and the base class builds its index navigation from those
 * lookups. The forward and backward index methods rest on findNextIndex and findPreviousIndex.
 * parseFontData validates a buffer before passing it to createFontResult. Member handling by
 * default records the given collection as the member's overridden set.
 */
package app.text

import android.graphics.Typeface
import builders.FontProviderBuilder
import caching.CacheKey
import app.io.FontResultCallback
import descriptors.MemberDescriptor
import java.nio.ByteBuffer
import providers.FontFamilyProvider
import requests.FontData
import requests.FontRequestKey
import runtime.ComposeState
import styles.FontGroup
import styles.FontSpec
import typefaces.TypefaceKey
import types.KotlinType
import types.Preconditions

abstract class FontProviderBase : FontFamilyProvider {

    constructor()

    constructor(options: FontProviderBuilder.Options?)

    constructor(value: Int)

    abstract fun canHandleRequest(key: CacheKey): Boolean
    abstract fun matchesRequest(fontRequestKey: FontRequestKey): Boolean
    abstract fun createFontResult(context: AdminStartupManager, buffer: ByteBuffer): MapSettingsState
    abstract fun loadFromData(value: FontData): Any?
    abstract fun onFailure(fontResultCallback: FontResultCallback, runnable: Exception)
    abstract fun onSuccessCallback(fontResultCallback: FontResultCallback, string: String)
    abstract fun getDefaultType(typefaceKey: TypefaceKey): KotlinType
    abstract fun setCurrentIndex(index: Int)

    /**
     * Returns the preceding index only when that index has a predecessor of its own. For example,
     * if findPreviousIndex(5) is 3 and findPreviousIndex(3) is -1, the result is -1 rather than 3.
     */
    override fun previousIndex(i: Int): Int {
        val previous = findPreviousIndex(i)
        if (previous == -1) {
            return -1
        }
        if (findPreviousIndex(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * Works like previousIndex in the other direction: a next index counts only if another index
     * follows it, otherwise -1 is returned.
     */
    override fun nextIndex(i: Int): Int {
        val next = findNextIndex(i)
        if (next == -1) {
            return -1
        }
        if (findNextIndex(next) == -1) {
            return -1
        }
        return next
    }

    open fun getStyleName(): String? = null
    open fun getFamilyName(): String? = null
    abstract fun isReady(): Boolean
    abstract fun applyTypeface(typeface: Typeface, isLegacy: Boolean)
    abstract fun applyStyle(options: FontSpec, familyEntry: FontGroup)
    abstract fun findNextIndex(i: Int): Int
    /**
     * Unlike nextIndex and previousIndex, the mapped-index pair returns the raw lookups without
     * the second check.
     */
    override fun toMappedIndex(i: Int): Int = findNextIndex(i)
    override fun toMappedIndexBackward(i: Int): Int = findPreviousIndex(i)
    abstract fun resolveFont(key: ComposeState<*>): Any?
    abstract fun findPreviousIndex(i: Int): Int
    open fun addMembersTo(member: MemberDescriptor, target: Collection<MemberDescriptor>?) {
        member.setOverridden(target)
    }

    abstract fun addMember(member: MemberDescriptor)
    abstract fun replaceImplicitJvmStaticInCallable(old: MemberDescriptor, new: MemberDescriptor)
    open fun parseFontData(c: AdminStartupManager): MapSettingsState? {
        val byteBuffer = c.data
        // The buffer must sit at position 0 and expose its backing array from offset 0 before any
        // parsing happens.
        Preconditions.checkArgument(
            byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0
        )
        // A context flagged with Int.MIN_VALUE yields null, and createFontResult is not called.
        return when (c.hasFlag(Int.MIN_VALUE)) {
            true -> null
            else -> createFontResult(c, byteBuffer)
        }
    }

    abstract fun notifyResult(fontResultCallback: FontResultCallback, string: String)
}
