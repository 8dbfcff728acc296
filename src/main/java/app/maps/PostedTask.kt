/*
 * Runnable that picks one of five jobs by kind and casts payload to the type that job needs, so a
 * kind paired with the wrong payload throws ClassCastException. Kind 0 is the task
 * MapCallbackAdapter.initMapView posts: it builds a Google Maps MapView from the held context and
 * then destroys it. Kind 2 walks the node map stored in A0 against the one manager.c() returns,
 * queues disappear events for dropped keys, reports text changes through h, and refills A0 for the
 * next run. Kind 3 hands each set entry to its own it.b().h, and any other kind invokes payload as
 * a function.
 */
package app.maps

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import com.google.android.gms.maps.MapView
import v.z0_2
import w1.j1_2
import w1.k1_2

@Suppress("UNCHECKED_CAST")
class PostedTask(val payload: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                (payload as N.w_2.a_2).a()
            }
            0 -> {
                val holder = payload as ContextHolder
                try {
                    // Creates a MapView and tears it down again right away.
                    val mapView = MapView(holder.context)
                    val lifecycleHelper = mapView.f
                    mapView.a(null)
                    lifecycleHelper.d(null, A6.j_2(lifecycleHelper))
                    val delegate = lifecycleHelper.a
                    if (delegate != null) {
                        delegate.onDestroy()
                    } else {
                        lifecycleHelper.c(1)
                    }
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                }
            }

            2 -> {
                val manager = payload as Z0.a_2
                // When e() is false nothing happens: no events are queued, A0 and B0 stay as they
                // are, and C0 keeps its value.
                if (!manager.e()) return

                val view: AndroidComposeView = manager.f
                view.y(true)
                // A0 is read once here; this same object is compared and then refilled at the end,
                // so the next run sees the keys this run stored.
                val previousNodes = manager.A0
                val previousKeys = previousNodes.b
                val previousMetadata = previousNodes.a
                // The scan covers metadata indexes 0 to size - 2; a metadata array of size 1 gives
                // -1, and the scan is skipped.
                val previousLastIndex = previousMetadata.size - 2
                // Each metadata word describes 8 slots; a slot byte below 0x80 marks a filled entry.
                if (previousLastIndex >= 0) {
                    for (group in 0..previousLastIndex) {
                        var slots = previousMetadata[group]
                        // The mask keeps a byte's high bit only where bit 6 is clear; when all 8
                        // bytes pass, none has its high bit clear, so the group holds no filled
                        // slot and is skipped.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before the last get 8 slots and the last gets 7; with
                            // lastIndex 1, group 0 gives 8 - 0 = 8 and group 1 gives 8 - 1 = 7.
                            val groupSize = 8 - ((group - previousLastIndex).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                if ((slots and 255L) < 128L) {
                                    // The slot index is group * 8 + slot; group 2, slot 3 reads
                                    // keys[19].
                                    val key = previousKeys[(group shl 3) + slot]
                                    // Each key in A0 for which manager.c().a(key) is false adds
                                    // one VIEW_DISAPPEAR event to X and sends Unit on w0.
                                    if (!manager.c().a(key)) {
                                        manager.X.add(Z0.g_2(key, manager.z0, Z0.h_2.VIEW_DISAPPEAR, null))
                                        manager.w0.o(Unit)
                                    }
                                }
                                // Shifting right by 8 moves the next slot's byte into the low bits
                                // tested above.
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so a short group ends
                            // the scan.
                            if (groupSize != 8) break
                        }
                        // The continue and break pair ends the loop after the last group, which is
                        // the same as letting the range run out.
                        if (group != previousLastIndex) continue
                        break
                    }
                }
                // B0 here is the value stored at the end of the previous run, and g runs before
                // the second pass reads manager.c().
                manager.g(view.getSemanticsOwner().a(), manager.B0)
                val currentNodes = manager.c()
                val currentKeys = currentNodes.b
                val currentMetadata = currentNodes.a
                val currentLastIndex = currentMetadata.size - 2
                if (currentLastIndex >= 0) {
                    for (group in 0..currentLastIndex) {
                        var slots = currentMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val groupSize = 8 - ((group - currentLastIndex).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                if ((slots and 255L) < 128L) {
                                    val key = currentKeys[(group shl 3) + slot]
                                    // A null previous means the key was not in the map stored by
                                    // the last run.
                                    val previous = previousNodes.b(key) as j1_2?
                                    val current = currentNodes.b(key) as k1_2?
                                    val semanticsNode = current?.a ?: throw F3.h_2.g("no value for specified key")
                                    val config: SemanticsConfiguration = semanticsNode.d
                                    val id = semanticsNode.g

                                    val properties = config.f
                                    // A key missing from A0 reports its text without any check; a
                                    // key present in both reports only when the first element
                                    // differs.
                                    if (previous == null) {
                                        val propertyKeys = properties.b
                                        val propertyMetadata = properties.a
                                        val propertyLastIndex = propertyMetadata.size - 2
                                        if (propertyLastIndex >= 0) {
                                            // The whole property map is walked only to find the
                                            // D1.v_2.z key; every other key is passed over.
                                            for (propertyGroup in 0..propertyLastIndex) {
                                                var propertySlots = propertyMetadata[propertyGroup]
                                                if (((propertySlots.inv() shl 7) and propertySlots and -9187201950435737472L)
                                                    != -9187201950435737472L
                                                ) {
                                                    val propertyGroupSize =
                                                        8 - ((propertyGroup - propertyLastIndex).inv() ushr 31)
                                                    for (propertySlot in 0 until propertyGroupSize) {
                                                        if ((propertySlots and 255L) < 128L) {
                                                            val propertyKey =
                                                                propertyKeys[(propertyGroup shl 3) + propertySlot] as D1.C_2<*>
                                                            val textKey: D1.C_2<List<G1.b_2>> = D1.v_2.z
                                                            if (propertyKey == textKey) {
                                                                val data = D1.l_2.a(config, textKey)
                                                                // A null lookup result or an empty list both yield
                                                                // null here, and null.toString() sends the literal
                                                                // text "null" to h.
                                                                manager.h(id, (data?.firstOrNull()).toString())
                                                            }
                                                        }
                                                        propertySlots = propertySlots shr 8
                                                    }
                                                    if (propertyGroupSize != 8) break
                                                }
                                                if (propertyGroup != propertyLastIndex) continue
                                                break
                                            }
                                        }
                                    } else {
                                        val propertyKeys = properties.b
                                        val propertyMetadata = properties.a
                                        val propertyLastIndex = propertyMetadata.size - 2
                                        if (propertyLastIndex >= 0) {
                                            for (propertyGroup in 0..propertyLastIndex) {
                                                var propertySlots = propertyMetadata[propertyGroup]
                                                if (((propertySlots.inv() shl 7) and propertySlots and -9187201950435737472L)
                                                    != -9187201950435737472L
                                                ) {
                                                    val propertyGroupSize =
                                                        8 - ((propertyGroup - propertyLastIndex).inv() ushr 31)
                                                    for (propertySlot in 0 until propertyGroupSize) {
                                                        if ((propertySlots and 255L) < 128L) {
                                                            val propertyKey =
                                                                propertyKeys[(propertyGroup shl 3) + propertySlot] as D1.C_2<*>
                                                            val textKey: D1.C_2<List<G1.b_2>> = D1.v_2.z
                                                            if (propertyKey == textKey) {
                                                                val data =
                                                                    D1.l_2.a(previous.a, textKey)?.firstOrNull()
                                                                val data2 =
                                                                    D1.l_2.a(config, textKey)?.firstOrNull()
                                                                // The first elements are compared with equals. Two
                                                                // equal elements send nothing, while text that goes
                                                                // from non-null to null sends "null".
                                                                if (data != data2)
                                                                    manager.h(id, data2.toString())
                                                            }
                                                        }
                                                        propertySlots = propertySlots shr 8
                                                    }
                                                    if (propertyGroupSize != 8) break
                                                }
                                                if (propertyGroup != propertyLastIndex) continue
                                                break
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (groupSize != 8) break
                        }
                        if (group != currentLastIndex) continue
                        break
                    }
                }
                previousNodes.c()
                val latestNodes = manager.c()
                val latestKeys = latestNodes.b
                // Keys and values are parallel arrays, so both are read at the same slot index.
                val latestValues = latestNodes.c
                val latestMetadata = latestNodes.a
                val latestLastIndex = latestMetadata.size - 2
                if (latestLastIndex >= 0) {
                    for (group in 0..latestLastIndex) {
                        var slots = latestMetadata[group]
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            val groupSize = 8 - ((group - latestLastIndex).inv() ushr 31)
                            for (slot in 0 until groupSize) {
                                if ((slots and 255L) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = latestKeys[index]
                                    val node = latestValues[index] as k1_2
                                    // Each stored entry pairs the node's a with manager.c() as
                                    // read at this moment.
                                    val data = j1_2(node.a, manager.c())
                                    previousNodes.h(key, data)
                                }
                                slots = slots shr 8
                            }
                            if (groupSize != 8) break
                        }
                        if (group != latestLastIndex) continue
                        break
                    }
                }
                // B0 keeps the current root and node map for the g call of the next run; C0 is
                // cleared only after a full pass.
                manager.B0 = j1_2(view.getSemanticsOwner().a(), manager.c())
                manager.C0 = false
            }

            3 -> {
                // A LinkedHashSet iterates in insertion order, so entries reach h in the order
                // they were added.
                val entries = payload as LinkedHashSet<z0_2>
                entries.forEach {
                    it.b().h(it)
                }
            }
            else -> {
                (payload as () -> Unit).invoke()
            }
        }
    }
}
