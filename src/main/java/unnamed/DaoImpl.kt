package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.data.model.TurnoConteoProducto
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/**
 * Base of the historial_precio, movimiento_stock, turno_conteo_producto and turno DAOs: the
 * database and the shift-scoped delete statement of the table.
 */
abstract class DaoImpl(@JvmField val database: AppDatabase_Impl, statementId: Int?) {
    @JvmField
    val statement: SqlStatement? = statementId?.let { SqlStatement(database, it) }

    /** The database, under the name the query readers use. */
    @JvmField
    val items: AppDatabase_Impl = database

    /** Fills the values of the map with the products whose ids are its keys (the relation fetch). */
    fun loadProducts(productos: LongMap) {
        val ids = (0 until productos.size()).map { productos.keyAt(it) }
        ids.chunked(999).forEach { chunk ->
            val sql = "SELECT `id`,`nombre`,`imagenUri`,`categoriaId`,`unidadMedida`,`precioVenta`,`stockActual`,`stockMinimo`,`activo` FROM `producto` WHERE `id` IN (" +
                chunk.joinToString(",") { "?" } + ")"
            database.readList(sql, chunk.toTypedArray()) { it.toProducto() }.forEach { producto ->
                productos.put(producto.id, producto)
            }
        }
    }
}

internal fun <T> insertAdapter(database: AppDatabase_Impl, sql: String, binder: (SupportSQLiteStatement, T) -> Unit) =
    object : EntityInsertionAdapter<T>(database) {
        override fun createQuery(): String = sql
        override fun bind(statement: SupportSQLiteStatement, entity: T) = binder(statement, entity)
    }

/** historial_precio. The statement deletes a shift's rows. */
class HistorialPrecioDaoImpl(database: AppDatabase_Impl) : DaoImpl(database, 1), HistorialPrecioDao {
    internal val insertion = insertAdapter<HistorialPrecio>(database,
        "INSERT OR ABORT INTO `historial_precio` (`id`,`productoId`,`precioAnterior`,`precioNuevo`,`stockResultante`,`fechaHora`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?)") { s, h ->
        bindArgs(s, arrayOf(h.id, h.productoId, h.precioAnterior, h.precioNuevo, h.stockResultante, h.fechaHora, h.turnoId))
    }

    override suspend fun insert(historial: HistorialPrecio): Long = insertion.insertIn(database, historial)

    override suspend fun findByTurnoIdDesc(turnoId: Long): List<HistorialPrecio> =
        database.queryList("SELECT * FROM historial_precio WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toHistorialPrecio() }

    override fun observeHistorialByTurno(turnoId: Long): Flow<List<HistorialPrecio>> =
        database.observeList(arrayOf("historial_precio"), "SELECT * FROM historial_precio WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toHistorialPrecio() }
}

/** movimiento_stock. The statement deletes a shift's rows. */
class MovimientoStockDaoImpl(database: AppDatabase_Impl) : DaoImpl(database, 2), MovimientoStockDao {
    private val insertion = insertAdapter<MovimientoStock>(database,
        "INSERT OR ABORT INTO `movimiento_stock` (`id`,`productoId`,`tipo`,`cantidad`,`fechaHora`,`observacion`,`turnoId`) VALUES (nullif(?, 0),?,?,?,?,?,?)") { s, m ->
        bindArgs(s, arrayOf(m.id, m.productoId, m.tipo, m.cantidad, m.fechaHora, m.observacion, m.turnoId))
    }

    override suspend fun insertStockMovement(movimiento: MovimientoStock): Long = insertion.insertIn(database, movimiento)

    override suspend fun insert(movimiento: MovimientoStock): Long = insertion.insertIn(database, movimiento)

    /** Runs a movement read through MovimientoStockQuery (kind 2: plain rows, query released per call). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun movimientos(sql: String, turnoId: Long): List<MovimientoStock> {
        val query = RoomSqlQuery.acquire(sql, 1)
        query.bindLong(1, turnoId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MovimientoStockQuery(this, query, 2)) as List<MovimientoStock>
    }

    override suspend fun findByTurnoId(turnoId: Long): List<MovimientoStock> =
        movimientos("SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora ASC", turnoId)

    override suspend fun findByTurnoIdDesc(turnoId: Long): List<MovimientoStock> =
        movimientos("SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId)

    /**
     * Net stock change per product from the shift's movements: ENTRADA and REVERSO_VENTA_ANULADA
     * add, MERMA and AJUSTE_PRODUCTO take away; other types do not change stock.
     */
    override suspend fun findAjustesDelTurnoPorProducto(turnoId: Long): List<AjusteProductoRow> =
        findByTurnoId(turnoId).filter { it.productoId != null }.groupBy { it.productoId!! }.map { (productoId, movimientos) ->
            AjusteProductoRow(productoId, movimientos.fold(BigDecimal.ZERO) { neto, m ->
                when (m.tipo) {
                    MovementType.ENTRADA, MovementType.REVERSO_VENTA_ANULADA -> neto + m.cantidad
                    MovementType.MERMA, MovementType.AJUSTE_PRODUCTO -> neto - m.cantidad
                    else -> neto
                }
            })
        }

    override fun observeMovimientosByTurno(turnoId: Long): Flow<List<MovimientoStock>> =
        database.observeList(arrayOf("movimiento_stock"), "SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toMovimientoStock() }
}

/** turno_conteo_producto. The statement deletes a shift's rows. */
class TurnoConteoProductoDaoImpl(database: AppDatabase_Impl) : DaoImpl(database, 7), TurnoConteoProductoDao {
    private fun bindConteo(s: SupportSQLiteStatement, c: TurnoConteoProducto) =
        bindArgs(s, arrayOf(c.id, c.shiftId, c.productId, c.countedQuantity, c.systemQuantityBefore, c.salePrice, c.unit, c.productName))

    private val insertion = insertAdapter<TurnoConteoProducto>(database,
        "INSERT OR ABORT INTO `turno_conteo_producto` (`id`,`turnoId`,`productoId`,`cantidadContada`,`cantidadSistemaAntes`,`precioVenta`,`unidadMedida`,`nombreProducto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)", ::bindConteo)
    private val replacement = insertAdapter<TurnoConteoProducto>(database,
        "INSERT OR REPLACE INTO `turno_conteo_producto` (`id`,`turnoId`,`productoId`,`cantidadContada`,`cantidadSistemaAntes`,`precioVenta`,`unidadMedida`,`nombreProducto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)", ::bindConteo)

    override suspend fun upsert(conteo: TurnoConteoProducto) {
        replacement.insertIn(database, conteo)
    }

    override suspend fun insertAll(conteos: List<TurnoConteoProducto>) = insertion.insertAllIn(database, conteos)

    override suspend fun findByTurnoId(turnoId: Long): List<TurnoConteoProducto> =
        database.queryList("SELECT * FROM turno_conteo_producto WHERE turnoId = ? ORDER BY id ASC", turnoId) { it.toTurnoConteoProducto() }
}

/** turno. */
class TurnoDaoImpl(database: AppDatabase_Impl) : DaoImpl(database, null), TurnoDao {
    private val insertion = insertAdapter<Turno>(database,
        "INSERT OR ABORT INTO `turno` (`id`,`fechaApertura`,`fechaCierre`,`estado`,`efectivoInicial`,`efectivoFinalContado`,`nota`) VALUES (nullif(?, 0),?,?,?,?,?,?)") { s, t ->
        bindArgs(s, arrayOf(t.id, t.openedAt, t.closedAt, t.state, t.initialCash, t.countedFinalCash, t.note))
    }

    override suspend fun findOpenShift(): Turno? =
        CoroutinesRoom.execute(database, false, createCancellationSignal(),
            TurnoQueryCallable(this, RoomSqlQuery.acquire("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1", 0), 0)) as Turno?

    override suspend fun findActive(): Turno? = findOpenShift()

    override suspend fun findById(id: Long): Turno? =
        database.queryFirst("SELECT * FROM turno WHERE id = ?", id) { it.toTurno() }

    override suspend fun insert(turno: Turno): Long = insertion.insertIn(database, turno)

    override suspend fun open(turno: Turno): Long = insertion.insertIn(database, turno)

    override suspend fun markClosed(id: Long, fechaCierre: Long, cajaFinal: BigDecimal?) {
        object : SharedStatement(database) {
            override fun createQuery() = "UPDATE turno SET estado = ?, fechaCierre = ?, efectivoFinalContado = ? WHERE id = ?"
        }.runUpdate(database, EstadoTurno.CERRADO, fechaCierre, cajaFinal, id)
    }
}
