/*
 * Helpers that let the DAOs run SQL on Room the same way its generated code does. Arguments pass
 * through bindArgs into a query or shared statement. readList runs a query and maps each cursor
 * row with a reader lambda. queryList and queryFirst run it through CoroutinesRoom.execute, and
 * observeList turns it into a flow. Writes each run inside their own transaction, and the cursor
 * mappers rebuild the model objects, with BigDecimal kept as text and dates as milliseconds.
 */
package unnamed

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Configuracion
import com.landenex.kiosko.data.model.DetalleVenta
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.data.model.TurnoConteoProducto
import com.landenex.kiosko.data.model.Venta
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// Shared pieces of the DAO implementations, in the shape Room's generated code uses:
// RoomSQLiteQuery + DBUtil.query for reads, CoroutinesRoom for suspend calls and flows.

/** Binds Long/Int, String, BigDecimal (as text), Date (as millis), enums (by name) and null. */
internal fun bindArgs(program: SupportSQLiteProgram, args: Array<out Any?>) {
    // SQLite placeholders start at 1, so argument i binds to index i + 1; for example, the args
    // (5L, "ABIERTO") bind 5 at index 1 and the text at index 2.
    args.forEachIndexed { i, arg ->
        val index = i + 1
        // Int and Boolean are bound as integers (true is 1). BigDecimal uses toPlainString, so
        // 1E+3 is stored as "1000". Any other type is bound as its toString() text.
        when (arg) {
            null -> program.bindNull(index)
            is Long -> program.bindLong(index, arg)
            is Int -> program.bindLong(index, arg.toLong())
            is Boolean -> program.bindLong(index, if (arg) 1L else 0L)
            is Double -> program.bindDouble(index, arg)
            is BigDecimal -> program.bindString(index, Converters.fromBigDecimal(arg)!!)
            is Date -> program.bindLong(index, arg.time)
            is Enum<*> -> program.bindString(index, arg.name)
            else -> program.bindString(index, arg.toString())
        }
    }
}

/**
 * Runs synchronously on the calling thread, with one placeholder for each argument, and maps rows
 * in cursor order. No rows gives an empty list.
 */
internal fun <T> RoomDatabase.readList(sql: String, args: Array<out Any?>, read: (Cursor) -> T): List<T> {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    bindArgs(query, args)
    val cursor = query(this, query, false, null)
    try {
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(read(cursor))
        }
        return result
    } finally {
        // Closing the cursor and releasing the query still happen if read throws, for example on a
        // missing column or a NULL value read with !!.
        cursor.close()
        query.release()
    }
}

/**
 * CoroutinesRoom.execute with inTransaction false runs the read on Room's executor while the
 * coroutine suspends, and passes a cancellation signal.
 */
internal suspend fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
    CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable { readList(sql, args, read) })

/**
 * The whole list is read and only its first row kept, so without LIMIT every row is still mapped.
 * No rows gives null.
 */
internal suspend fun <T> RoomDatabase.queryFirst(sql: String, vararg args: Any?, read: (Cursor) -> T): T? =
    queryList(sql, *args, read = read).firstOrNull()

/**
 * The flow emits when it is collected and again after any write to one of the tables. A table the
 * SQL reads but that is left out of tables triggers no new emission.
 */
internal fun <T> RoomDatabase.observeList(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> T): Flow<List<T>> =
    CoroutinesRoom.createFlow(this, false, tables, Callable { readList(sql, args, read) })

/** Runs a shared statement with the given arguments in a transaction; returns the changed rows. */
internal suspend fun SharedSQLiteStatement.runUpdate(database: RoomDatabase, vararg args: Any?): Int =
    CoroutinesRoom.execute(database, true, Callable {
        val stmt = acquire()
        try {
            bindArgs(stmt, args)
            // Binding happens before the transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so a failed
            // update leaves no change.
            database.beginTransaction()
            try {
                val changed = stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                changed
            } finally {
                database.endTransaction()
            }
        } finally {
            release(stmt)
        }
    })

/**
 * Inserts one entity in its own transaction and returns the row id SQLite gives it.
 */
internal suspend fun <T> EntityInsertionAdapter<T>.insertIn(database: RoomDatabase, entity: T): Long =
    CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            val id = insertAndReturnId(entity)
            database.setTransactionSuccessful()
            id
        } finally {
            database.endTransaction()
        }
    })

/**
 * Inserts the whole list in one transaction, so a failure partway through rolls back the rows
 * already inserted.
 */
internal suspend fun <T> EntityInsertionAdapter<T>.insertAllIn(database: RoomDatabase, entities: List<T>) {
    CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            insert(entities)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })
}

// --- Cursor readers, by column name ---

private fun Cursor.col(name: String) = getColumnIndexOrThrow(this, name)
/**
 * Each reader looks up its column by name and throws if the column is missing. A NULL value gives
 * null, which the mappers below turn into a NullPointerException where they use !!.
 */
internal fun Cursor.text(name: String): String? = col(name).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.long(name: String): Long? = col(name).let { if (isNull(it)) null else getLong(it) }
internal fun Cursor.decimal(name: String): BigDecimal? = Converters.toBigDecimal(text(name))
internal fun Cursor.date(name: String): Date? = Converters.toDate(long(name))

internal fun Cursor.toCategoria() = Categoria(long("id")!!, text("nombre")!!)

internal fun Cursor.toConfiguracion() = Configuracion(text("clave")!!, text("valor")!!)

/**
 * Columns are read by name, so column order in SELECT * does not matter. activo is an integer, and
 * any non-zero value reads as true.
 */
internal fun Cursor.toProducto() = Producto(
    long("id")!!, text("nombre")!!, text("imagenUri"), long("categoriaId"), text("unidadMedida")!!,
    decimal("precioVenta"), decimal("stockActual")!!, decimal("stockMinimo")!!, long("activo")!! != 0L,
)

/**
 * Enums are stored by constant name. valueOf throws IllegalArgumentException for a stored name
 * that matches no constant.
 */
internal fun Cursor.toVenta() = Venta(
    long("id")!!, date("fechaHora")!!, MetodoPago.valueOf(text("metodoPago")!!), decimal("total"),
    decimal("montoEfectivo")!!, decimal("montoTransferencia")!!, long("anulada")!! != 0L,
    date("fechaAnulacion"), long("turnoId"),
)

internal fun Cursor.toDetalleVenta() = DetalleVenta(
    long("id")!!, long("ventaId")!!, long("productoId")!!, decimal("cantidad"),
    decimal("precioUnitarioVenta")!!, decimal("subtotal"),
)

internal fun Cursor.toMovimientoStock() = MovimientoStock(
    long("id")!!, long("productoId"), MovementType.valueOf(text("tipo")!!), decimal("cantidad")!!,
    date("fechaHora")!!, text("observacion"), long("turnoId"),
)

internal fun Cursor.toHistorialPrecio() = HistorialPrecio(
    long("id")!!, long("productoId")!!, decimal("precioAnterior")!!, decimal("precioNuevo")!!,
    decimal("stockResultante")!!, date("fechaHora")!!, long("turnoId"),
)

/**
 * fechaCierre and efectivoFinalContado may be NULL and read as null, which is the case while the
 * shift is open.
 */
internal fun Cursor.toTurno() = Turno(
    long("id")!!, date("fechaApertura")!!, date("fechaCierre"), EstadoTurno.valueOf(text("estado")!!),
    decimal("efectivoInicial")!!, decimal("efectivoFinalContado"), text("nota"),
)

internal fun Cursor.toTurnoConteoProducto() = TurnoConteoProducto(
    long("id")!!, long("turnoId")!!, long("productoId")!!, decimal("cantidadContada")!!,
    decimal("cantidadSistemaAntes")!!, decimal("precioVenta")!!, text("unidadMedida")!!, text("nombreProducto")!!,
)
