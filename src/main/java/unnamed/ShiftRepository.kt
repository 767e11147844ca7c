/*
 * Opens and closes shifts, builds shift summaries and records stock movements on top of the Room
 * database's DAOs. Opening a shift stores the initial cash and a per-product count snapshot.
 * Closing reads that snapshot together with the shift's sales and stock adjustments to get the
 * expected stock per product, and compares it with the closing counts. It then writes the closure
 * record, its detail rows and the new real stock. Multi-table writes run inside
 * database.withTransaction, so they commit or roll back together. closeShift needs an active
 * shift, which it finds through turnoDao.findActive.
 */
package unnamed

import androidx.room.withTransaction
import com.landenex.kiosko.data.database.AppDatabase
import com.landenex.kiosko.data.model.Turno
import java.math.BigDecimal

class ShiftRepository(val database: AppDatabase) {
    val productoDao       = database.productoDao()
    val ventaDao          = database.ventaDao()
    val detalleVentaDao   = database.detalleVentaDao()
    val movimientoStockDao = database.movimientoStockDao()
    val historialPrecioDao = database.historialPrecioDao()
    val turnoDao                  = database.turnoDao()
    val turnoConteoProductoDao    = database.turnoConteoProductoDao()
    val configuracionDao          = database.configuracionDao()

    // --- Apertura de turno ---

    /**
     * Abre un turno con el efectivo inicial y el conteo de productos, en una sola transacción.
     */
    suspend fun openShift(counts: ArrayList<ProductoContado>, initialCash: BigDecimal): Long {
        // Both checks run before the transaction starts, so invalid input throws
        // IllegalArgumentException without writing any row.
        require(initialCash >= BigDecimal.ZERO) { "El efectivo inicial no puede ser negativo" }
        require(counts.all { it.cantidad >= BigDecimal.ZERO && it.precio >= BigDecimal.ZERO }) {
            "La cantidad o el precio de un producto contado no puede ser negativo"
        }

        return database.withTransaction {
            val turnoId = turnoDao.open(Turno(cajaInicial = initialCash))
            // The destructuring relies on the order of ProductoContado's first three components:
            // product id, quantity, then price.
            counts.forEach { (productoId, cantidad, precioVenta) ->
                turnoConteoProductoDao.upsert(
                    TurnoConteoProducto(
                        turnoId = turnoId, productoId = productoId,
                        cantidadContada = cantidad, precioVenta = precioVenta,
                    ),
                )
                productoDao.updateLastCount(productoId, cantidad, 0.0)
            }
            // The id returned by turnoDao.open becomes the transaction's result, which openShift
            // returns.
            turnoId
        }
    }

    /**
     * Cierra el turno activo y registra el cierre completo en una sola transacción.
     */
    suspend fun closeShift(
        conteos: ArrayList<Pair<Long, BigDecimal>>,
        datosCierre: DatosCierre,
        efectivoRetirado: BigDecimal,
        efectivoDejado: BigDecimal,
    ): CerrarTurnoResult = database.withTransaction {
        // error throws IllegalStateException, which aborts the transaction before anything is
        // written.
        val turnoActivo  = turnoDao.findActive() ?: error("No hay turno activo")
        val logica       = CerrarTurnoLogica()
        val productos    = productoDao.findAllOrdered()
        val snapshot     = turnoConteoProductoDao.findByTurnoId(turnoActivo.id)
        val vendidoTurno = detalleVentaDao.findVendidoDelTurnoPorProducto(turnoActivo.id)
        val ajustesTurno = movimientoStockDao.findAjustesDelTurnoPorProducto(turnoActivo.id)

        // If a product id appears twice in conteos, the later pair wins. Products that are missing
        // from conteos get a null real count below.
        val conteoMap  = conteos.toMap()
        val snapshotMap = snapshot.associateBy { it.productoId }

        val discrepancias = mutableListOf<Discrepancia>()
        var totalVendido   = BigDecimal.ZERO
        var totalAjustes   = BigDecimal.ZERO
        var totalDiscrepancia = BigDecimal.ZERO

        productos.forEach { producto ->
            val contadoApertura = snapshotMap[producto.id]?.cantidadContada ?: BigDecimal.ZERO
            // Each lookup scans the whole row list, so the loop costs products × rows.
            val vendidoRow      = vendidoTurno.find { it.productoId == producto.id }
            val ajusteRow       = ajustesTurno.find { it.productoId == producto.id }
            val vendido         = vendidoRow?.vendido ?: BigDecimal.ZERO
            // Without a sales row, the product's current unit price is used to value its
            // adjustments and discrepancy.
            val precioVenta     = vendidoRow?.precioVenta ?: producto.precioUnitario
            val ajustes         = ajusteRow?.neto ?: BigDecimal.ZERO

            val esperado = logica.calcularEsperado(contadoApertura, vendido, ajustes)
            // real stays null for products not counted at closing. That null is passed as is to
            // calcularDiscrepanciaValor.
            val real     = conteoMap[producto.id]

            totalVendido    = logica.sumarValor(totalVendido, vendido, precioVenta)
            totalAjustes    = logica.sumarValor(totalAjustes, ajustes, precioVenta)
            totalDiscrepancia = logica.calcularDiscrepanciaValor(
                totalDiscrepancia, esperado, real, precioVenta,
            )

            // Every product gets an entry, including uncounted ones, so validarCierre sees the
            // full list.
            discrepancias += Discrepancia(
                productoId = producto.id, productoNombre = producto.nombre,
                unidadMedida = producto.unidadMedida, esperado = esperado, real = real,
            )
        }

        // Runs after all totals are computed but before any write. If it throws, the shift stays
        // open and nothing is stored.
        logica.validarCierre(discrepancias, datosCierre.motivoDisc)

        // One timestamp is shared by markClosed, the closure row and the result, so all three
        // record the same closing time.
        val ahora = System.currentTimeMillis()
        turnoDao.markClosed(id = turnoActivo.id, fechaCierre = ahora, cajaFinal = efectivoRetirado)

        val cierreId = database.turnoCierreDao().insert(
            TurnoCierre(
                turnoId = turnoActivo.id, supervisorId = datosCierre.supervisorId,
                efectivoRetirado = efectivoRetirado, efectivoDejado = efectivoDejado,
                totalVendido = totalVendido, totalAjustes = totalAjustes,
                totalDiscrepancia = totalDiscrepancia, fechaCierre = ahora,
            ),
        )

        // Only products counted at closing get a detail row and a stock overwrite. Uncounted
        // products keep their stored stock. The !! cannot fail because of the filter.
        discrepancias.filter { it.real != null }.forEach { discrepancia ->
            database.turnoCierreDetalleDao().insert(
                TurnoCierreDetalle(
                    cierreId = cierreId, productoId = discrepancia.productoId,
                    cantidadEsperada = discrepancia.esperado, cantidadReal = discrepancia.real!!,
                    discrepancia = logica.calcularDiscrepancia(discrepancia.esperado, discrepancia.real),
                ),
            )
            productoDao.setStockReal(discrepancia.productoId, discrepancia.real)
        }

        // This becomes the transaction's value. It is returned only after every write above has
        // succeeded.
        CerrarTurnoResult(
            cierreId = cierreId, totalVendido = totalVendido,
            totalDiscrepancia = totalDiscrepancia, fechaCierre = ahora,
        )
    }

    // --- Vistas principales ---

    fun observeCategories() = database.categoriaDao().observeAll()
    fun observeActiveProducts() = productoDao.observeActive()

    // --- Resumen de turno ---

    suspend fun getShiftSummary(turnoId: Long): TurnoSnapshot {
        // An unknown id throws instead of returning a partial summary.
        val turno             = turnoDao.findById(turnoId)
            ?: throw IllegalStateException("Turno no encontrado: $turnoId")
        val conteoProductosTurno = turnoConteoProductoDao.findByTurnoId(turnoId)
        val productos         = productoDao.findAllOrdered()
        // Movements are fetched twice: this list goes into movimientosStock, while the descending
        // query below feeds the event timeline.
        val movimientosStock  = movimientoStockDao.findByTurnoId(turnoId)
        val detallesVenta     = detalleVentaDao.findNotVoidedByTurnoId(turnoId)
        val categorias        = database.categoriaDao().findAllOrdered()
        val ventas            = ventaDao.findByTurnoId(turnoId)
        val movimientos       = movimientoStockDao.findByTurnoIdDesc(turnoId)
        val cambiosPrecio     = historialPrecioDao.findByTurnoIdDesc(turnoId)

        // sortedByDescending is stable, so events with equal fecha keep the order sales, then
        // stock changes, then price changes.
        val eventos = buildList {
            addAll(ventas.map { EventoTurno.VentaRegistrada(it) })
            addAll(movimientos.map { EventoTurno.StockModificado(it) })
            addAll(cambiosPrecio.map { EventoTurno.PrecioCambiado(it) })
        }.sortedByDescending { it.fecha }

        // dependiente is null when the configuration key is absent.
        val dependiente = configuracionDao.findByClave("nombre_dependiente")?.valor

        return TurnoSnapshot(
            turno = turno,
            conteoProductosTurno = conteoProductosTurno,
            productos = productos,
            movimientosStock = movimientosStock,
            detallesVenta = detallesVenta,
            eventos = eventos,
            categorias = categorias,
            dependiente = dependiente,
        )
    }

    // --- Productos y stock ---

    suspend fun getProductImageUris() = productoDao.findImageUris()

    suspend fun addStockMovement(
        productoId: Long?,
        cantidad: BigDecimal,
        tipo: MovementType,
        nota: String?,
    ) {
        // The positive-quantity check applies only when a product id is given. A null productoId
        // skips it entirely.
        if (productoId != null) {
            require(cantidad > BigDecimal.ZERO) { "La cantidad debe ser mayor a cero" }
        }
        // Wrapping the call in a transaction makes whatever insertStockMovement writes commit or
        // fail as one unit.
        database.withTransaction {
            insertStockMovement(productoId, cantidad, tipo, nota)
        }
    }
}
