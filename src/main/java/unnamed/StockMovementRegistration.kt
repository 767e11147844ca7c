package unnamed

import java.math.BigDecimal
import com.landenex.kiosko.data.model.MovimientoStock
import java.util.Date

/**
 * Records a stock or cash movement in the open shift (none: no shift id). MERMA and
 * AJUSTE_PRODUCTO take the quantity off the product's stock and fail with
 * InsufficientStockException when it does not have that much; ENTRADA adds it. Movements
 * without a product (cash adjustments) touch no stock.
 */
suspend fun ShiftRepository.insertStockMovement(
    productoId: Long?,
    cantidad: BigDecimal,
    tipo: MovementType,
    nota: String?,
) {
    val turno = turnoDao.findOpenShift()
    if (productoId != null) {
        val producto = productoDao.findById(productoId)
            ?: throw IllegalStateException("Producto no encontrado: $productoId")
        when (tipo) {
            MovementType.MERMA, MovementType.AJUSTE_PRODUCTO -> {
                if (producto.stockActual < cantidad) {
                    throw InsufficientStockException(producto.nombre, producto.stockActual)
                }
                productoDao.adjustStock(productoId, cantidad)
            }
            MovementType.ENTRADA -> productoDao.addStock(productoId, cantidad)
            else -> {}
        }
    }
    movimientoStockDao.insertStockMovement(
        MovimientoStock(productoId = productoId, tipo = tipo, cantidad = cantidad,
            fechaHora = Date(), observacion = nota, turnoId = turno?.id))
}
