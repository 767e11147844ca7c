package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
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
 * Base of ProductDao, the historial_precio (variant 4), movimiento_stock (6),
 * turno_conteo_producto (9) and turno (10) DAO: the database and the shift-scoped delete statement
 * under the names the query readers use, and the DAO methods ProductDao does not hold itself.
 * ProductDao's insert adapter (secondary) does the inserts; the two methods whose name two of its
 * interfaces share (findByTurnoId, findByTurnoIdDesc) are chosen by variant in ProductDao.
 */
abstract class DaoImpl() {
    lateinit var database: AppDatabase_Impl

    @JvmField
    var statement: SqlStatement? = null

    /** The DAO variant's database and delete-by-turnoId statement (1, 2, 7 as ProductDao's own). */
    constructor(database: AppDatabase_Impl, variant: Int) : this() {
        this.database = database
        statement = when (variant) {
            4 -> SqlStatement(database, 1)
            6 -> SqlStatement(database, 2)
            9 -> SqlStatement(database, 7)
            else -> null
        }
    }

    /** Fills the values of the map with the products whose ids are its keys (the relation fetch). */
    abstract fun loadProducts(productos: LongMap)

    private val insertion: InsertAdapter get() = (this as ProductDao).secondary as InsertAdapter

    // historial_precio

    suspend fun insert(historial: HistorialPrecio): Long = insertion.insertIn(database, historial)

    suspend fun historialByTurnoDesc(turnoId: Long): List<HistorialPrecio> =
        database.queryList("SELECT * FROM historial_precio WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toHistorialPrecio() }

    fun observeHistorialByTurno(turnoId: Long): Flow<List<HistorialPrecio>> =
        database.observeList(arrayOf("historial_precio"), "SELECT * FROM historial_precio WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toHistorialPrecio() }

    // movimiento_stock

    suspend fun insert(movimiento: MovimientoStock): Long = insertion.insertIn(database, movimiento)

    /** Runs a movement read through MovimientoStockQuery (kind 2: plain rows, query released per call). */
    @Suppress("UNCHECKED_CAST")
    private suspend fun movimientos(sql: String, turnoId: Long): List<MovimientoStock> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, turnoId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MovimientoStockQuery(this as ProductDao, query, 2)) as List<MovimientoStock>
    }

    suspend fun movimientosByTurno(turnoId: Long): List<MovimientoStock> =
        movimientos("SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora ASC", turnoId)

    suspend fun movimientosByTurnoDesc(turnoId: Long): List<MovimientoStock> =
        movimientos("SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId)

    /**
     * Net stock change per product from the shift's movements: ENTRADA and REVERSO_VENTA_ANULADA
     * add, MERMA and AJUSTE_PRODUCTO take away; other types do not change stock.
     */
    suspend fun findAjustesDelTurnoPorProducto(turnoId: Long): List<AjusteProductoRow> =
        movimientosByTurno(turnoId).filter { it.productoId != null }.groupBy { it.productoId!! }.map { (productoId, movimientos) ->
            AjusteProductoRow(productoId, movimientos.fold(BigDecimal.ZERO) { neto, m ->
                when (m.tipo) {
                    MovementType.ENTRADA, MovementType.REVERSO_VENTA_ANULADA -> neto + m.cantidad
                    MovementType.MERMA, MovementType.AJUSTE_PRODUCTO -> neto - m.cantidad
                    else -> neto
                }
            })
        }

    fun observeMovimientosByTurno(turnoId: Long): Flow<List<MovimientoStock>> =
        database.observeList(arrayOf("movimiento_stock"), "SELECT * FROM movimiento_stock WHERE turnoId = ? ORDER BY fechaHora DESC", turnoId) { it.toMovimientoStock() }

    // turno_conteo_producto

    private val replacement by lazy {
        insertAdapter<TurnoConteoProducto>(database,
            "INSERT OR REPLACE INTO `turno_conteo_producto` (`id`,`turnoId`,`productoId`,`cantidadContada`,`cantidadSistemaAntes`,`precioVenta`,`unidadMedida`,`nombreProducto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)") { s, c ->
            bindArgs(s, arrayOf(c.id, c.shiftId, c.productId, c.countedQuantity, c.systemQuantityBefore, c.salePrice, c.unit, c.productName))
        }
    }

    suspend fun upsert(conteo: TurnoConteoProducto) {
        replacement.insertIn(database, conteo)
    }

    suspend fun insertAll(conteos: List<TurnoConteoProducto>) = insertion.insertAllIn(database, conteos)

    suspend fun conteosByTurno(turnoId: Long): List<TurnoConteoProducto> =
        database.queryList("SELECT * FROM turno_conteo_producto WHERE turnoId = ? ORDER BY id ASC", turnoId) { it.toTurnoConteoProducto() }

    // turno

    suspend fun findActive(): Turno? = (this as TurnoDao).findOpenShift()

    suspend fun findById(id: Long): Turno? =
        database.queryFirst("SELECT * FROM turno WHERE id = ?", id) { it.toTurno() }

    suspend fun insert(turno: Turno): Long = insertion.insertIn(database, turno)

    suspend fun open(turno: Turno): Long = insertion.insertIn(database, turno)

    suspend fun markClosed(id: Long, fechaCierre: Long, cajaFinal: BigDecimal?) {
        ((this as ProductDao).auxiliary as CerrarTurnoStatement).runUpdate(database, EstadoTurno.CERRADO, fechaCierre, cajaFinal, id)
    }
}

internal fun <T> insertAdapter(database: AppDatabase_Impl, sql: String, binder: (SupportSQLiteStatement, T) -> Unit) =
    object : EntityInsertionAdapter<T>(database) {
        override fun createQuery(): String = sql
        override fun bind(statement: SupportSQLiteStatement, entity: T) = binder(statement, entity)
    }
