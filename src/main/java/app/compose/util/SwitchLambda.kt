/*
 * Runs one of five zero-argument actions picked by kind, with payload cast to the type that kind
 * expects, so a mismatched payload throws ClassCastException. Kind 0 builds and configures a
 * database open helper from an AdminStartupManager. Kinds 1 and 3 resolve a class through a scope,
 * kind 2 sets a flag to false, and every other kind calls X0 with the negation of W0.
 */
package app.compose.util

import android.database.sqlite.SQLiteOpenHelper
import app.dao.LocationInfoDao
import app.maps2.RouteStateManager
import app.offlinemaps.FeatureFlags
import app.ui.stops.StopSelectionHandlerImpl
import java.io.File
import i0.n_2

class SwitchLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val manager = payload as AdminStartupManager
                val name: String? = manager.name
                val context = manager.context
                // Opens the database in the no-backup directory when requested.
                val helper: SQLiteOpenHelper =
                    if (name != null && manager.useNoBackupDirectory) {
                        val absolutePath: String =
                            File(
                                context.noBackupFilesDir,
                                name,
                            ).absolutePath
                        AdminStartupManager.FrameworkSQLiteOpenHelperWrapper(
                            context,
                            absolutePath,
                            AdminStartupManager.DbHolder(),
                            manager.callback,
                        )
                    } else {
                        AdminStartupManager.FrameworkSQLiteOpenHelperWrapper(
                            context,
                            name,
                            AdminStartupManager.DbHolder(),
                            manager.callback,
                        )
                    }
                // Write-ahead logging is set after construction on both branches, from the
                // manager's flag, before the helper is returned.
                helper.setWriteAheadLoggingEnabled(manager.writeAheadLoggingEnabled)
                helper
            }

            1 -> {
                // The scope used is the payload's own when it is an nf.b_2, otherwise the one
                // reached through nf.a_2.a_3.a(); kind 3 follows the same rule for
                // RouteStateManager.
                val flags: Any = payload as FeatureFlags
                (if (flags is nf.b_2) flags.scope else (nf.a_2.a_3.a().f as wf.b_2).b)
                    .a(
                        null,
                        LocationInfoDao::class,
                        null,
                    )
            }

            2 -> {
                (payload as n_2).Z = false
                Unit
            }

            3 -> {
                val handler: Any = payload as StopSelectionHandlerImpl
                (if (handler is nf.b_2) handler.scope else (nf.a_2.a_3.a().f as wf.b_2).b)
                    .a(
                        null,
                        RouteStateManager::class,
                        null,
                    )
            }

            else -> {
                val node = payload as v0.c_2
                // W0 is read at call time, so each invoke passes X0 the opposite of the node's
                // current W0.
                node.X0.invoke(!node.W0)
                Unit
            }
        }
    }
}
