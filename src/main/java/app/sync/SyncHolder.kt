/*
 * Wraps one delegate whose runtime type is fixed by the constructor, and most methods cast
 * delegate to the type they expect, so callers must use only the methods matching the holder's
 * kind. Lock and unlock need a ReentrantLock, add and remove need a t0_2, and get needs an
 * InstanceHolder whose instance is a Context.
 */
package app.sync

import C0.G3_2
import android.content.Context
import androidx.compose.ui.node.LayoutNode
import defaults.Defaults
import inject.InstanceHolder
import inject.ValueFactory
import pool.IdlePool
import store.createStore
import store.handler.StoreHandler
import tasks.TaskQueue
import java.util.concurrent.locks.ReentrantLock
import v1.t0_2

/**
 * Holds a [delegate] whose role depends on [kind]: a lock, a sorted node set,
 * a pool, or the instance that [get] builds a store from.
 */
open class SyncHolder : Locker, ValueFactory {
  @JvmField val kind: Int
  @JvmField val delegate: Any

  constructor(delegate: Any, kind: Int) {
    this.kind = kind
    this.delegate = delegate
  }

  /**
   * Kind 4 gets an IdlePool on TaskQueue.DEFAULT, and every other kind gets a t0_2; marker is
   * never read.
   */
  constructor(kind: Int, marker: Byte) {
    this.kind = kind
    delegate = when (kind) {
      4 -> IdlePool(TaskQueue.DEFAULT)
      else -> t0_2<LayoutNode>(v1.l_2.a)
    }
  }

  /**
   * The argument is ignored: this always builds kind 0 with a fresh ReentrantLock for lock and
   * unlock.
   */
  constructor(unused: Int) {
    kind = 0
    delegate = ReentrantLock()
  }

  @Suppress("UNCHECKED_CAST")
  fun add(node: LayoutNode) {
    if (!node.isAttached) {
      s1.a_2.b("DepthSortedSet.add called on an unattached node")
    }
    (delegate as t0_2<LayoutNode>).add(node)
  }

  @Suppress("UNCHECKED_CAST")
  fun remove(node: LayoutNode): Boolean {
    if (!node.isAttached) {
      s1.a_2.b("DepthSortedSet.remove called on an unattached node")
    }
    return (delegate as t0_2<LayoutNode>).remove(node)
  }

  override fun get(): Any {
    val appContext = (delegate as InstanceHolder<*>).instance as Context
    return createStore(StoreHandler(Defaults.INITIAL), G3_2(appContext, 3))
  }

  override fun lock() = (delegate as ReentrantLock).lock()
  override fun unlock() = (delegate as ReentrantLock).unlock()

  /**
   * Only kind 3 prints the t0_2 delegate; every other kind uses the default text.
   */
  override fun toString(): String = when (kind) {
    3 -> (delegate as t0_2<*>).toString()
    else -> super.toString()
  }
}
