package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's name for Room's RoomDatabase. It only lets the open-helper delegate, which lives
 * outside the database class, reach the two protected open-time hooks of RoomDatabase.
 */
public abstract class BaseRoomDatabase extends RoomDatabase {

    /** Called from the delegate's onOpen, as generated code does with mDatabase. */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
