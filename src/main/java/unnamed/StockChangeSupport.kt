package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.landenex.kiosko.data.model.HistorialPrecio
import java.math.BigDecimal
import java.util.Date

// The pieces the stock entry (StockChangeRegistrar, ActualizarPrecioCoroutine) calls on the data
// layer.

/** Runs block in a Room transaction of database. */
suspend fun withTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? =
    database.withTransaction { block() }

/** The sale price under the name StockChangeRegistrar reads. */
val com.landenex.kiosko.data.model.Producto.precio: BigDecimal?
    get() = precioVenta
