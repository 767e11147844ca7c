/*
 * Supplies Room's insert SQL for four tables and binds an entity's fields to it in column order.
 * EntityInsertionAdapter takes the statement from createQuery and fills it through bind for each
 * entity; InsertTask calls insertAndReturnId on this adapter.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.data.model.TurnoConteoProducto

/**
 * ProductDao's insert adapter (its secondary): kind 1 historial_precio, 2 movimiento_stock,
 * 4 turno_conteo_producto, 5 turno. An id of 0 lets SQLite assign one.
 */
class InsertAdapter(val dao: ProductDao, database: AppDatabase_Impl, val kind: Int) : EntityInsertionAdapter<Any>(database) {
    /**
     * Every kind other than 1, 2 or 4 falls to the turno statement, so the kind must match the
     * entities later passed to bind.
     */
    override fun createQuery(): String = when (kind) {
        // INSERT OR ABORT makes a constraint violation fail the statement, so the insert throws
        // instead of skipping the row.
        1 -> "INSERT OR ABORT INTO `historial_precio` (`id`,`productoId`,`precioAnterior`,`precioNuevo`,`stockResultante`,`fechaHora`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        2 -> "INSERT OR ABORT INTO `movimiento_stock` (`id`,`productoId`,`tipo`,`cantidad`,`fechaHora`,`observacion`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        4 -> "INSERT OR ABORT INTO `turno_conteo_producto` (`id`,`turnoId`,`productoId`,`cantidadContada`,`cantidadSistemaAntes`,`precioVenta`,`unidadMedida`,`nombreProducto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `turno` (`id`,`fechaApertura`,`fechaCierre`,`estado`,`efectivoInicial`,`efectivoFinalContado`,`nota`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    /**
     * Fields are picked by the entity's runtime type, not by kind, and the array order must match
     * the query's column list; e.g. a MovimientoStock binds id, productoId, tipo, cantidad,
     * fechaHora, observacion, turnoId to its seven placeholders. Anything unmatched is cast to
     * Turno.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = bindArgs(statement, when (entity) {
        is HistorialPrecio -> arrayOf(entity.id, entity.productoId, entity.precioAnterior, entity.precioNuevo, entity.stockResultante, entity.fechaHora, entity.turnoId)
        is MovimientoStock -> arrayOf(entity.id, entity.productoId, entity.tipo, entity.cantidad, entity.fechaHora, entity.observacion, entity.turnoId)
        is TurnoConteoProducto -> arrayOf(entity.id, entity.shiftId, entity.productId, entity.countedQuantity, entity.systemQuantityBefore, entity.salePrice, entity.unit, entity.productName)
        else -> (entity as Turno).let { arrayOf(it.id, it.openedAt, it.closedAt, it.state, it.initialCash, it.countedFinalCash, it.note) }
    })
}
