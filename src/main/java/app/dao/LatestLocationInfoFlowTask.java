package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * The newest stored fix for the flow that re-runs on every change to the table. Each run reads a
 * copy of the statement (the reading task releases what it reads); the statement itself is kept
 * for the flow's lifetime and released when this task is collected.
 */
public final class LatestLocationInfoFlowTask implements Callable<GeofenceResult> {
    public final LocationInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LatestLocationInfoFlowTask(LocationInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public GeofenceResult call() throws Exception {
        List<GeofenceResult> rows = new LocationInfoQueryTask(dao, RoomSQLiteQuery.copyFrom(statement)).call();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    protected void finalize() {
        statement.release();
    }
}
