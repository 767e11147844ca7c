/*
 * Voids a sale and returns its items to stock. A missing or already voided sale is rejected with
 * SaleReversalException. Otherwise the sale is marked voided with the current time. Then, for each
 * sale line, the sold quantity is added back and a reversal movement is recorded under the sale's
 * original shift.
 */
package unnamed

import com.landenex.kiosko.data.model.MovimientoStock
import java.util.Date

class SaleCancelReverser(
    private val repositories: ShiftRepository,
    private val ventaId: Long
) {
    // Método suspendido para intentar revertir el stock al anular una venta
    suspend fun run() {
        val venta = repositories.ventaDao.findById(ventaId)
            ?: throw SaleReversalException("La venta #$ventaId no existe")


        // This stops a second call from putting the same items back into stock twice.
        if (venta.voided) {
            throw SaleReversalException("La venta #$ventaId ya estaba anulada")
        }

        val detalles = repositories.detalleVentaDao.findByVentaId(ventaId)
        repositories.ventaDao.markAsVoided(ventaId, Date())

        detalles.forEach { detalle ->

            repositories.productoDao.addStock(detalle.productoId, detalle.cantidad)

            val movimiento = MovimientoStock(
                productoId = detalle.productoId,
                tipo = MovementType.REVERSO_VENTA_ANULADA,
                cantidad = detalle.cantidad,
                fechaHora = Date(),
                observacion = "Reverso de venta anulada #$ventaId",
                turnoId = venta.shiftId
            )
            repositories.movimientoStockDao.insertStockMovement(movimiento)

        }
    }
}
