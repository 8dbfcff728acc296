package app.dao;

import com.talsatro.base.location.LocationDriverData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class LocationDriverDataInsertTask implements Callable {
    public final LocationDriverDataDaoImpl dao;
    public final LocationDriverData[] records;

    public LocationDriverDataInsertTask(LocationDriverDataDaoImpl dao,LocationDriverData[] records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object call() throws Exception {
        ISpan spanOther;
        // The span may be null, so every span call below is guarded.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationDriverDataDao");
        } else {
            spanOther = null;
        }
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // The whole array goes through in one block. setTransactionSuccessful() is reached only if the insert does
            // not throw.
            dao.insertAdapter.insert(records);
            roomDatabase.setTransactionSuccessful();
            if (spanOther != null) spanOther.setStatus(SpanStatus.OK);
            return Unit.INSTANCE;
        } finally {
            // Runs on success and on failure, so endTransaction() and finishing the span are never skipped.
            roomDatabase.endTransaction();
            if (spanOther != null) spanOther.finish();
        }
    }
}
