/*
 * Records a stock entry for one product in the open shift, optionally changing its sale price.
 * When the price changes, the price-and-stock update and then the price-history insert each run in
 * their own transaction. Otherwise only the stock is adjusted. Any positive quantity is then
 * logged as an ENTRADA movement.
 */
package unnamed


import com.landenex.kiosko.data.model.MovimientoStock
import java.math.BigDecimal
import java.util.Date

suspend fun actualizarPrecio(
    repositorio: ShiftRepository,
    productoId: Long,
    nuevoPrecio: BigDecimal?,
    cantidad: BigDecimal,
) {
    // Fails before any write when no shift is open.
    val turno = repositorio.turnoDao.findOpenShift() ?: throw NoOpenShiftException()
    val producto = repositorio.productoDao.findById(productoId)
        ?: error("Producto no encontrado: $productoId")
    // BigDecimal inequality also compares scale, so 2.5 and 2.50 count as a price change.
    if (nuevoPrecio != null && nuevoPrecio != producto.precioVenta) {
        // Derived from the stock read before the update, e.g. 10 + 5 = 15, and saved as the
        // history's resulting stock.
        val nuevoStock = producto.stockActual + cantidad
        // The cast needs this concrete class to reach its database; any other implementation
        // throws ClassCastException.
        val productoDao = repositorio.productoDao as ProductoDaoImpl
        withTransaction(
            productoDao.database,
            productoPrecioTransaction(productoDao, cantidad, nuevoPrecio, productoId)
        )
        val historialPrecioDao = repositorio.historialPrecioDao as DaoImpl
        withTransaction(
            historialPrecioDao.database,
            historialInsertTransaction(
                historialPrecioDao,
                3,
                HistorialPrecio(
                    productoId = productoId,
                    precioAnterior = producto.precioVenta,
                    precioNuevo = nuevoPrecio,
                    stockResultante = nuevoStock,
                    fechaHora = Date(),
                    turnoId = turno.id,
                ),
            )
        )
    } else if (cantidad > BigDecimal.ZERO) {
        val productoDao = repositorio.productoDao as ProductoDaoImpl
        withTransaction(
            productoDao.database,
            productoStockTransaction(productoDao, cantidad, productoId, 1)
        )
    }
    // Applies after either branch; a zero or negative quantity records no movement.
    if (cantidad > BigDecimal.ZERO) {
        repositorio.movimientoStockDao.insertStockMovement(
            MovimientoStock(
                productoId = productoId,
                tipo = MovementType.ENTRADA,
                cantidad = cantidad,
                fechaHora = Date(),
                turnoId = turno.id,
            )
        )
    }
}
