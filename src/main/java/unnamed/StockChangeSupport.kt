package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.landenex.kiosko.data.model.HistorialPrecio
import java.math.BigDecimal
import java.util.Date

// The pieces the stock entry (StockChangeRegistrar, ActualizarPrecioCoroutine) calls on the data
// layer.

/** The producto DAO under the name StockChangeRegistrar uses. */
val ShiftRepository.productDao: ProductoDao
    get() = productoDao

/** Registers a stock entry with an optional new price: see actualizarPrecio. */
suspend fun ShiftRepository.insertStockChange(productoId: Long, nuevoPrecio: BigDecimal?, cantidad: BigDecimal) =
    actualizarPrecio(this, productoId, nuevoPrecio, cantidad)

/** Runs block in a Room transaction of database. */
suspend fun withTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
    database.withTransaction { block() }

/** Raises the stock and sets the sale price in one statement (SqlStatement 6). */
fun productoPrecioTransaction(dao: ProductoDaoImpl, cantidad: BigDecimal, nuevoPrecio: BigDecimal, productoId: Long): suspend () -> Any? =
    { SqlStatement(dao.database, 6).runUpdate(dao.database, cantidad, nuevoPrecio, productoId) }

/** Raises the stock only (SqlStatement 5). */
fun productoStockTransaction(dao: ProductoDaoImpl, cantidad: BigDecimal, productoId: Long, kind: Int): suspend () -> Any? =
    { dao.addStock(productoId, cantidad) }

/** Inserts one price-history row. */
fun historialInsertTransaction(dao: DaoImpl, kind: Int, historial: HistorialPrecio): suspend () -> Any? =
    { (dao as HistorialPrecioDao).insert(historial) }

/** A new price-history row (id 0: generated), in the named form Kotlin callers use. */
fun HistorialPrecio(
    productoId: Long,
    precioAnterior: BigDecimal?,
    precioNuevo: BigDecimal?,
    stockResultante: BigDecimal?,
    fechaHora: Date,
    turnoId: Long?,
): HistorialPrecio = HistorialPrecio(0L, productoId, precioAnterior, precioNuevo, stockResultante, fechaHora, turnoId)

/** The sale price under the name StockChangeRegistrar reads. */
val com.landenex.kiosko.data.model.Producto.precio: BigDecimal?
    get() = precioVenta
