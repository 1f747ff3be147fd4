package unnamed;

import androidx.room.RoomDatabase;

/** DAO of the confirmed_container_rows table; its transactional bodies are in DatabaseTask (case 10). */
public final class ContainerDaoImpl {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public ContainerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, database, 8);
    }
}
