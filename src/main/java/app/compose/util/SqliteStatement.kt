/*
 * Adapts a platform SQLiteStatement to SupportSQLiteStatement by forwarding update/delete and
 * insert execution to the wrapped statement.
 */
package app.compose.util

import android.database.sqlite.SQLiteStatement
import sqlite.SupportSQLiteStatement

class SqliteStatement(@JvmField val statement: SQLiteStatement) :
    SqliteProgramWrapper(statement), SupportSQLiteStatement {

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    override fun executeInsert(): Long = statement.executeInsert()
}
