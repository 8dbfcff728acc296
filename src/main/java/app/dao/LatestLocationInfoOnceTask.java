package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * The newest stored fix, read once: the first row of the LIMIT 1 query, or null when the table is
 * empty. The rows are read and the statement released by {@link LocationInfoQueryTask}.
 */
public final class LatestLocationInfoOnceTask implements Callable<GeofenceResult> {
    public final LocationInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LatestLocationInfoOnceTask(LocationInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public GeofenceResult call() throws Exception {
        List<GeofenceResult> rows = new LocationInfoQueryTask(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
