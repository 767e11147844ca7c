/*
 * Implements the category and sale-detail DAOs over one AppDatabase_Impl: reads pass SQL and a row
 * mapper to the database's query helpers, inserts use the two prepared adapters, and sales per
 * product are totalled in memory.
 */
package unnamed

import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.DetalleVenta
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/**
 * DAO of categoria (kind 5) and of detalle_venta (kind 8). The statement deletes a category by
 * id.
 */
class CategoriaDetalleVentaDao(@JvmField val database: AppDatabase_Impl, @JvmField val kind: Int) : CategoriaDao, DetalleVentaDao {
    @JvmField
    val statement = SqlStatement(database, 0)

    /**
     * nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, and INSERT OR ABORT
     * makes a clash with an existing id fail.
     */
    private val categoriaInsertion = insertAdapter<Categoria>(database,
        "INSERT OR ABORT INTO `categoria` (`id`,`nombre`) VALUES (nullif(?, 0),?)") { s, c ->
        bindArgs(s, arrayOf(c.id, c.nombre))
    }
    private val detalleInsertion = insertAdapter<DetalleVenta>(database,
        "INSERT OR ABORT INTO `detalle_venta` (`id`,`ventaId`,`productoId`,`cantidad`,`precioUnitarioVenta`,`subtotal`) VALUES (nullif(?, 0),?,?,?,?,?)") { s, d ->
        bindArgs(s, arrayOf(d.id, d.ventaId, d.productoId, d.cantidad, d.precioUnitarioVenta, d.subtotal))
    }

    // --- categoria ---

    override fun observeAll(): Flow<List<Categoria>> =
        database.observeList(arrayOf("categoria"), "SELECT * FROM categoria ORDER BY nombre ASC") { it.toCategoria() }

    /**
     * The same query as observeAll, read once.
     */
    override suspend fun findAllOrdered(): List<Categoria> =
        database.queryList("SELECT * FROM categoria ORDER BY nombre ASC") { it.toCategoria() }

    override suspend fun findById(id: Long): Categoria? =
        database.queryFirst("SELECT * FROM categoria WHERE id = ?", id) { it.toCategoria() }

    override suspend fun deleteById(id: Long) {
        // Binds id into the shared category-delete statement and runs it.
        statement.runUpdate(database, id)
    }

    override suspend fun insert(categoria: Categoria): Long = categoriaInsertion.insertIn(database, categoria)

    // --- detalle_venta ---

    override suspend fun insert(detalle: DetalleVenta): Long = detalleInsertion.insertIn(database, detalle)

    override suspend fun findByVentaId(ventaId: Long): List<DetalleVenta> =
        database.queryList("SELECT * FROM detalle_venta WHERE ventaId = ? ORDER BY id ASC", ventaId) { it.toDetalleVenta() }

    /**
     * The join keeps only details of this shift's sales whose anulada is 0, in ascending detail
     * id, which findVendidoDelTurnoPorProducto relies on: detalles.last() is then the highest-id
     * row. Example: rows (id 1, product 7, 2 at 100) and (id 3, product 7, 1 at 120) give product
     * 7 a total of 3 at price 120.
     */
    override suspend fun findNotVoidedByTurnoId(turnoId: Long): List<DetalleVenta> =
        database.queryList(
            "SELECT d.* FROM detalle_venta d INNER JOIN venta v ON v.id = d.ventaId WHERE v.turnoId = ? AND v.anulada = 0 ORDER BY d.id ASC",
            turnoId,
        ) { it.toDetalleVenta() }

    /** Quantity sold per product in the shift's sales that are not voided, with the last sale price. */
    override suspend fun findVendidoDelTurnoPorProducto(turnoId: Long): List<VendidoProductoRow> =
        findNotVoidedByTurnoId(turnoId).groupBy { it.productoId }.map { (productoId, detalles) ->
            VendidoProductoRow(productoId, detalles.fold(BigDecimal.ZERO) { total, d -> total + d.cantidad }, detalles.last().precioUnitarioVenta)
        }
}
