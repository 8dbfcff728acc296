/*
 * Supplies the SQL for a Room shared statement, choosing between two fixed statements by the
 * integer passed at construction.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// The query type selects which statement this instance prepares.
public final class LocationCleanupQuery extends SharedSQLiteStatement {
    public final int queryType;

    public LocationCleanupQuery(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }


    @Override
    public final String createQuery() {
        // Type 0 deletes location rows that are synced or have a speed of 200 or more; any other
        // value gives the workspec update.
        switch (queryType) {
            case 0:
                return "DELETE FROM locationdriverdata WHERE synced = 1 OR speed >= 200";
            default:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
        }
    }
}
