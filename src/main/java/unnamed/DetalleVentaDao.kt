/*
 * Suspend reads and writes of sale lines. Insert returns a Long, and the lookups filter by a venta
 * or a turno id.
 */
package unnamed

import com.landenex.kiosko.data.model.DetalleVenta

/** Lines of sales, table detalle_venta. */
interface DetalleVentaDao {
    suspend fun insert(detalle: DetalleVenta): Long
    suspend fun findByVentaId(ventaId: Long): List<DetalleVenta>
    suspend fun findNotVoidedByTurnoId(turnoId: Long): List<DetalleVenta>
    suspend fun findVendidoDelTurnoPorProducto(turnoId: Long): List<VendidoProductoRow>
}
