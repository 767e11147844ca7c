package unnamed

import androidx.room.withTransaction
import com.landenex.kiosko.data.model.DetalleVenta
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.data.model.TurnoConteoProducto
import com.landenex.kiosko.data.model.Venta
import java.math.BigDecimal
import java.util.Date

// =================================================================
// TURNO - REPOSITORY
// =================================================================
suspend fun ShiftRepository.openShift(
        items: List<ConteoInicial>,
        initialCash: BigDecimal,
        employeeName: String
    ): Long = database.withTransaction {
        // Only one shift may be open at a time. Opening a second one fails before anything is
        // written.
        val openShift = turnoDao.findOpenShift()
        if (openShift != null) {
            throw IllegalStateException("Ya hay un turno abierto")
        }
        val turno = Turno(                                      // el turno se crea como ABIERTO al inicial
            openedAt = Date(), state = EstadoTurno.ABIERTO,
            initialCash = initialCash, note = employeeName
        )

        // The generated id is needed first, because the cash movement, every count movement and
        // every count row point to it.
        val shiftId = turnoDao.insert(turno)
        movimientoStockDao.insert(                              // registra el efectivo inicial en la caja del turno
            MovimientoStock(productoId = null, tipo = MovementType.APERTURA_TURNO,
                cantidad = initialCash, fechaHora = Date(), observacion = "Apertura de turno", turnoId = shiftId))
        // Update products and build TurnoConteoProducto records
        val conteoRows = items.mapNotNull { conteo ->           // recorre los productos que se inicializaron
            val producto: Producto = productoDao.findById(conteo.productId)
                ?: return@mapNotNull null                       // los productos que no existen se omiten

            // comparación cuyo resultado no se usa
            val mismoPrecio = conteo.salePrice == producto.precioVenta

            // Update product: replace price and stock (no accumulation)
            val updated = producto.copy(
                precioVenta = conteo.salePrice,
                stockActual = conteo.countedQuantity
            )
            // Price and stock are overwritten, not added. A count of 10 leaves stock at 10
            // whatever was on record.
            productoDao.update(updated)
            movimientoStockDao.insert(MovimientoStock(          // registra el conteo inicial con su precio
                productoId = producto.id, tipo = MovementType.INICIO,
                cantidad = conteo.countedQuantity, fechaHora = Date(),
                observacion = "Precio: ${conteo.salePrice}", turnoId = shiftId))

            // systemQuantityBefore comes from the product read before the update, so it keeps the
            // prior stock. For example, 12 on record and 10 counted stores 12 and 10.
            TurnoConteoProducto(
                shiftId = shiftId,
                productId = producto.id,
                systemQuantityBefore = producto.stockActual, // snapshot antes del conteo
                countedQuantity = conteo.countedQuantity,
                salePrice = conteo.salePrice,
                unit = producto.unidadMedida,
                productName = producto.nombre
            )
        }
        // The batch insert is skipped when no counted product was found, including when the item
        // list is empty.
        if (conteoRows.isNotEmpty()) {
            turnoConteoProductoDao.insertAll(conteoRows)
        }
        shiftId
    }


// =================================================================
// TURNO -------- REGISTRAR VENTA
// =================================================================
// Registers a sale in the open shift: validates stock, inserts Venta + DetalleVentas
// and decrements stock per item.
// =================================================================
 suspend fun ShiftRepository.registerSale(
        items: List<ItemVenta>,
        paymentMethod: MetodoPago,
        cashAmount: BigDecimal,
        transferAmount: BigDecimal
    ): Long {
        // A sale needs an open shift. Without one, nothing is written.
        val turno = turnoDao.findOpenShift() ?: throw NoOpenShiftException()
        // Validate stock
        for (item in items) {                                   // verifica productos con stock insuficiente
            // Every item is checked before the sale is inserted, so a missing product or short
            // stock aborts with no rows written.
            val producto = productoDao.findById(item.productId)
                ?: throw IllegalStateException("Producto no encontrado: ${item.productId}")
            // Lines of the same product are checked together against its stock.
            if (producto.stockActual < items.filter { it.productId == item.productId }.sumOf { it.quantity }) {
                throw InsufficientStockException(producto.nombre, producto.stockActual)
            }
        }
        // The total is the sum of quantity × price. For example, 2 × 1.50 plus 1 × 3.00 gives
        // 6.00. An empty list gives zero.
        val total = items.fold(BigDecimal.valueOf(0L)) { acc, item ->  // calcula total general de la venta
            acc + item.quantity * item.price
        }
        // For CASH or TRANSFER the whole total goes to one side and the entered amounts are
        // ignored. Only MIXED stores cashAmount and transferAmount as given.
        val (cash, transfer) = when (paymentMethod) {   // devuelve según payment los valores que hacen cash y transfer correctos
            MetodoPago.CASH -> total to BigDecimal.ZERO
            MetodoPago.TRANSFER -> BigDecimal.ZERO to total
            MetodoPago.MIXED -> cashAmount to transferAmount
        }

        // Create venta
        val venta = Venta(                          // crea la venta final y la agrega a la base de datos
            dateTime = Date(),
            paymentMethod = paymentMethod,
            total = total,
            cashAmount = cash,
            transferAmount = transfer,
            voided = false,
            voidDate = null,
            shiftId = turno.id
        )
        // The Venta row is inserted first because each detail needs its id.
        val ventaId = ventaDao.insert(venta)

        // Create detalles
        for (item in items) {
            // Each item gets a detail row with subtotal quantity × price, and its stock is then
            // lowered by the quantity sold.
            detalleVentaDao.insert(                  // registra el detalle de venta
                DetalleVenta( ventaId = ventaId, productoId = item.productId,
                    cantidad = item.quantity, precioUnitarioVenta = item.price,
                    subtotal = item.quantity * item.price))

            // Decrement stock
            productoDao.updateStock(item.productId, item.quantity)
        }
        return ventaId
    }
