package unnamed;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** A database's dispatchers. */
public class RoomDispatchers {
    /** Where the database's transactions run: its transaction executor. */
    public static CoroutineDispatcher transactionDispatcher(RoomDatabase database) {
        return ExecutorsKt.from(database.getTransactionExecutor());
    }

    /** Where the database's queries run: its query executor. */
    public static CoroutineDispatcher queryDispatcher(RoomDatabase database) {
        return ExecutorsKt.from(database.getQueryExecutor());
    }
}
