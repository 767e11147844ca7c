package unnamed

import com.landenex.kiosko.data.model.DetalleVenta
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.data.model.TurnoConteoProducto
import com.landenex.kiosko.data.model.Venta
import java.math.BigDecimal
import java.util.Date

// The models are Java classes; Kotlin callers build them with named arguments and defaults, as
// for Kotlin data classes. These functions give them that form. A new row has id 0, which the
// inserts turn into a generated id.

/** A new open shift with the given initial cash, opened now. */
fun Turno(cajaInicial: BigDecimal): Turno =
    Turno(0L, Date(), null, EstadoTurno.ABIERTO, cajaInicial, null, null)

fun Turno(
    openedAt: Date = Date(),
    state: EstadoTurno = EstadoTurno.ABIERTO,
    initialCash: BigDecimal = BigDecimal.ZERO,
    note: String? = null,
): Turno = Turno(0L, openedAt, null, state, initialCash, null, note)

fun MovimientoStock(
    productoId: Long?,
    tipo: MovementType,
    cantidad: BigDecimal,
    fechaHora: Date = Date(),
    observacion: String? = null,
    turnoId: Long? = null,
): MovimientoStock = MovimientoStock(0L, productoId, tipo, cantidad, fechaHora, observacion, turnoId)

/**
 * A count row as the first openShift writes it. That call gives no stock before the count, unit
 * or product name, so those columns are stored as zero and empty text.
 */
fun TurnoConteoProducto(
    turnoId: Long,
    productoId: Long,
    cantidadContada: BigDecimal,
    precioVenta: BigDecimal,
): TurnoConteoProducto = TurnoConteoProducto(0L, turnoId, productoId, cantidadContada, BigDecimal.ZERO, precioVenta, "", "")

fun TurnoConteoProducto(
    shiftId: Long,
    productId: Long,
    systemQuantityBefore: BigDecimal,
    countedQuantity: BigDecimal,
    salePrice: BigDecimal,
    unit: String,
    productName: String,
): TurnoConteoProducto = TurnoConteoProducto(0L, shiftId, productId, countedQuantity, systemQuantityBefore, salePrice, unit, productName)

fun Venta(
    dateTime: Date,
    paymentMethod: MetodoPago,
    total: BigDecimal,
    cashAmount: BigDecimal,
    transferAmount: BigDecimal,
    voided: Boolean = false,
    voidDate: Date? = null,
    shiftId: Long? = null,
): Venta = Venta(0L, dateTime, paymentMethod, total, cashAmount, transferAmount, voided, voidDate, shiftId)

fun DetalleVenta(
    ventaId: Long,
    productoId: Long,
    cantidad: BigDecimal,
    precioUnitarioVenta: BigDecimal,
    subtotal: BigDecimal,
): DetalleVenta = DetalleVenta(0L, ventaId, productoId, cantidad, precioUnitarioVenta, subtotal)

/** Copy of a product with the named fields replaced. */
fun Producto.copy(
    id: Long = this.id,
    nombre: String = this.nombre,
    imagenUri: String? = this.imagenUri,
    categoriaId: Long? = this.categoriaId,
    unidadMedida: String = this.unidadMedida,
    precioVenta: BigDecimal? = this.precioVenta,
    stockActual: BigDecimal = this.stockActual,
    stockMinimo: BigDecimal = this.stockMinimo,
    activo: Boolean = this.activo,
): Producto = Producto(id, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, activo)

/** Takes the lists as collections, so that the positional call below picks the constructor. */
fun TurnoSnapshot(
    turno: Turno,
    conteoProductosTurno: Collection<*>,
    productos: Collection<*>,
    movimientosStock: Collection<*>,
    detallesVenta: Collection<*>,
    eventos: Collection<*>,
    categorias: Collection<*>,
    dependiente: String?,
): TurnoSnapshot = TurnoSnapshot(
    turno, conteoProductosTurno as List<*>, productos as List<*>, movimientosStock as List<*>,
    detallesVenta as List<*>, eventos as List<*>, categorias as List<*>, dependiente,
)

fun HistorialPrecio(
    productoId: Long,
    precioAnterior: BigDecimal,
    precioNuevo: BigDecimal,
    stockResultante: BigDecimal,
    fechaHora: Date = Date(),
    turnoId: Long? = null,
): HistorialPrecio = HistorialPrecio(0L, productoId, precioAnterior, precioNuevo, stockResultante, fechaHora, turnoId)

/**
 * The price history row under the name the stock entry gives the resulting stock. The parameters
 * come in another order only so that the two functions differ in signature.
 */
fun HistorialPrecio(
    stockAcumulado: BigDecimal,
    productoId: Long,
    precioAnterior: BigDecimal,
    precioNuevo: BigDecimal,
    fechaHora: Date = Date(),
    turnoId: Long? = null,
): HistorialPrecio = HistorialPrecio(0L, productoId, precioAnterior, precioNuevo, stockAcumulado, fechaHora, turnoId)
