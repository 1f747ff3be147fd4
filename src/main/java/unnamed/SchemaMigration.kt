package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * AppDatabase's migrations (2 to 7, 7 to 8). Their original SQL is not known, so each one creates
 * the tables of the current schema that are missing; rows in existing tables are kept.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, val kind: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        SchemaCallback.createTables(db)
    }
}
