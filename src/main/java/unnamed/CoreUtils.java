package unnamed;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The null checks of Checks under another name; and a database's dispatchers. */
public class CoreUtils extends Checks {
    /** Where the database's transactions run: its transaction executor. */
    public static CoroutineDispatcher transactionDispatcher(RoomDatabase database) {
        return ExecutorsKt.from(database.getTransactionExecutor());
    }

    /** Where the database's queries run: its query executor. */
    public static CoroutineDispatcher queryDispatcher(RoomDatabase database) {
        return ExecutorsKt.from(database.getQueryExecutor());
    }
}
