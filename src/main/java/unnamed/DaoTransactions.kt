package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.landenex.kiosko.data.model.HistorialPrecio
import java.math.BigDecimal
import java.util.concurrent.Callable

// Single-statement writes that the stock entry runs through withTransaction(db, callable).

/** Runs the callable on Room's transaction executor, inside a transaction. */
suspend fun <T> withTransaction(database: RoomDatabase, callable: Callable<T>): T =
    CoroutinesRoom.execute(database, true, callable)

private fun SharedSQLiteStatement.updateInTransaction(database: RoomDatabase, vararg args: Any?): Callable<Unit> = Callable {
    val stmt = acquire()
    try {
        bindArgs(stmt, args)
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    } finally {
        release(stmt)
    }
}

/** Adds cantidad to the product's stock and sets its sale price (statement 6). */
fun productoPrecioTransaction(dao: ProductoDaoImpl, cantidad: BigDecimal, nuevoPrecio: BigDecimal, productoId: Long): Callable<Unit> =
    SqlStatement(dao.database, 6).updateInTransaction(dao.database, cantidad, nuevoPrecio, productoId)

/** Adds cantidad to the product's stock (statement 5); kind 1 is the only one used. */
fun productoStockTransaction(dao: ProductoDaoImpl, cantidad: BigDecimal, productoId: Long, kind: Int): Callable<Unit> =
    SqlStatement(dao.database, 5).updateInTransaction(dao.database, cantidad, productoId)

/** Inserts a price history row through the historial_precio DAO; returns the new id. */
fun historialInsertTransaction(dao: DaoImpl, kind: Int, historial: HistorialPrecio): Callable<Long> = Callable {
    val database = dao.database
    database.beginTransaction()
    try {
        val id = ((dao as ProductDao).secondary as InsertAdapter).insertAndReturnId(historial)
        database.setTransactionSuccessful()
        id
    } finally {
        database.endTransaction()
    }
}
