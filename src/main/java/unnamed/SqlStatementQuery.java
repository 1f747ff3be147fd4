/*
 * Room shared statement whose SQL is picked by statementKind: 0 sets a workspec's output, 1 sets
 * its last enqueue time, 2 adds one to its run attempt count, and any other value deletes the
 * worktag rows for a work spec id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatementQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public SqlStatementQuery(RoomDatabase database, int i) {
        super(database);
        this.statementKind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.statementKind) {
            case 0:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 1:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 2:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
