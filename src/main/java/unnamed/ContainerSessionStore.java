package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the active_container_session table; its transactional bodies are in DatabaseTask (cases 0/1). */
public final class ContainerSessionStore {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public ContainerSessionStore(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 1);
    }
}
