/*
 * Runs the DAO's shared cleanup statement inside a database transaction and reports the work as a
 * child of any active Sentry span. call() borrows the statement from dao.cleanupQuery and executes
 * it, then commits. It then ends the transaction, finishes the span and hands the statement back.
 * It returns Unit so it can be passed to Room's coroutine executor.
 */
package app.dao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class LocationDriverDataClearTask implements Callable {
    public final LocationDriverDataDaoImpl dao;

    public LocationDriverDataClearTask(LocationDriverDataDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        ISpan spanOther;
        ISpan span = Sentry.getSpan();
        // With no active span, tracing is skipped, and every later span step is guarded by a null
        // check.
        if (span != null) {
            spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationDriverDataDao");
        } else {
            spanOther = null;
        }
        // Acquired before the try and released last in finally, after endTransaction(), so the statement is
        // returned even when execution throws.
        SharedSQLiteStatement query = dao.cleanupQuery;
        SupportSQLiteStatement stmt = query.acquire();
        RoomDatabase roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if this call returns normally.
            stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            if (spanOther != null) {
                spanOther.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
        } finally {
            // If the success mark was never set because the delete threw, ending the transaction
            // rolls the delete back.
            roomDatabase.endTransaction();
            if (spanOther != null) {
                spanOther.finish();
            }
            query.release(stmt);
        }
    }
}
