package app.resolve

import T6.u1_2
import T6.x1_2

import Yc.t_2

import android.content.Context
import android.text.TextUtils

import app.provider.ResourceSource

import fd.s_2
import fd.u_2

import id.B_2
import id.g_2

/**
 * The owner is cast to ed.f_2 in resolveClass and to PendingEvent in context(), so each method
 * works only with an owner of its own type.
 */
class ClassResolver(val owner: Any) : ResourceSource {
    companion object {
        /** Creates an instance holding the state parsed from [str], which is expected to be a single character. */
        @JvmStatic
        fun forSingleChar(str: String?): ClassResolver {
            // Anything but a single character maps to UNINITIALIZED.
            val source : Any = if (!TextUtils.isEmpty(str) && str!!.length <= 1) {
                // str has exactly one character here, so str[0] exists.
                x1_2.e(str[0])
            } else {
                u1_2.UNINITIALIZED
            }
            return ClassResolver(source)
        }
    }

    fun resolveClass(target: g_2): Sc.e_2? {
        val qualifiedName: rd.c_2? = target.c()
        if (qualifiedName != null) {
            // Touches the enum's values; the result is not used.
            B_2.values()
        }
        val enclosing: t_2? = target.q()
        // A nested target resolves its enclosing class first, then looks its name up in that
        // class's member scope. Only a result of type Sc.e_2 is returned.
        if (enclosing != null) {
            val enclosingClass: Sc.e_2? = resolveClass(enclosing)
            val memberScope = enclosingClass?.w0()
            val classifier: Sc.h_2? = memberScope?.d(target.name, ad.c_2.FROM_JAVA_LOADER)
            if (classifier is Sc.e_2) {
                return classifier
            }
        } else if (qualifiedName != null) {
            val fragment: s_2? = pc.t_2.a0((owner as ed.f_2).a(qualifiedName.e()))
            if (fragment != null) {
                val classScope: u_2 = fragment.y0.d
                return classScope.v(target.name, target)
            }
        }
        return null
    }

    /**
     * Throws ClassCastException unless the owner is a PendingEvent.
     */
    override fun context(): Any? = (owner as PendingEvent).context as Context
}
