package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's observable query: runs the callable now and again whenever one of the tables changes. */
object RoomFlows {
    @JvmStatic
    fun createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): FlowSource =
        FlowSource(CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable))
}
