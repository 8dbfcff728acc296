/*
 * A one-argument function whose kind picks a branch. Kinds 0, 1 and 3, and any kind above 3, read
 * the element at index p1 from the source list, discard it, invoke the owner function with Unit
 * and return null. Kind 2 stores a pair and the stop on the H_2 holder instead.
 */
package app.admin

import androidx.collection.IntIntPair
import app.cells.EmptyKeyFunction
import app.manifest.NullResultLambda
import app.rows.NullResultFunction
import p0.H_2
import p0.K_2
import t1.f0_2

class IndexedListLambda(val kind: Int, val owner: Any, val source: Any) :
  Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      (source as List<*>)[(p1 as Number).toInt()]
      (owner as NullLambdaTwo).invoke(Unit)
      null
    }

    1 -> {
      (source as List<*>)[(p1 as Number).toInt()]
      (owner as NullResultLambda).invoke(Unit)
      null
    }

    2 -> {
      val stop = p1 as f0_2?
      val source = source as K_2
      // A null stop skips both calls on K_2 and stores the pair (0, 0), with a null c on the
      // holder.
      val first = if (stop != null) source.e(stop) else 0
      val second = if (stop != null) source.c(stop) else 0
      val value = IntIntPair(first, second)
      val holder = owner as H_2
      holder.f = value
      holder.c = stop
      Unit
    }

    3 -> {
      (source as List<*>)[(p1 as Number).toInt()]
      (owner as NullResultFunction).invoke(Unit)
      null
    }

    else -> {
      (source as List<*>)[(p1 as Number).toInt()]
      (owner as EmptyKeyFunction).invoke(Unit)
      null
    }
  }
}
