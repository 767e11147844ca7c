/*
 * Implements the sale DAO over the app database. Inserts bind each Venta field in column order
 * into a prepared INSERT. Reads run SQL queries whose rows are mapped with toVenta. Voiding runs a
 * prepared update with the date and the id. The observing query also names the venta table, along
 * with its SQL.
 */
package unnamed

import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.Venta
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** DAO of venta. The statement deletes a shift's sales; markStatement voids one sale. */
class VentaDaoImpl(@JvmField val database: AppDatabase_Impl) : VentaDao {
    @JvmField
    val statement = SqlStatement(database, 9)
    private val markStatement = SqlStatement(database, 8)
    /**
     * nullif(?, 0) turns an id of 0 into NULL, so a new Venta with id 0 gets its id from SQLite.
     * The bound array must follow the column list exactly: for example, v.voided lands in anulada
     * and v.shiftId in turnoId.
     */
    private val insertion = insertAdapter<Venta>(database,
        "INSERT OR ABORT INTO `venta` (`id`,`fechaHora`,`metodoPago`,`total`,`montoEfectivo`,`montoTransferencia`,`anulada`,`fechaAnulacion`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)") { s, v ->
        bindArgs(s, arrayOf(v.id, v.dateTime, v.paymentMethod, v.total, v.cashAmount, v.transferAmount, v.voided, v.voidDate, v.shiftId))
    }

    override suspend fun insert(venta: Venta): Long = insertion.insertIn(database, venta)

    override suspend fun findById(id: Long): Venta? =
        database.queryFirst("SELECT * FROM venta WHERE id = ?", id) { it.toVenta() }

    override suspend fun markAsVoided(id: Long, fecha: Date) {
        // The date is passed before the id.
        markStatement.runUpdate(database, fecha, id)
    }

    /**
     * This list is oldest first, while observeVentasByTurno gives the same shift's sales newest
     * first.
     */
    override suspend fun findByTurnoId(turnoId: Long): List<Venta> =
        database.queryList("SELECT * FROM venta WHERE turnoId = ? ORDER BY fechaHora ASC", turnoId) { it.toVenta() }

    override fun observeVentasByTurno(turnoId: Long): Flow<List<Venta>> =
        database.observeList(arrayOf("venta"), "SELECT * FROM venta WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toVenta() }
}
