package unnamed

import com.landenex.kiosko.data.database.AppDatabase
import java.math.BigDecimal

// Types of ShiftRepository.closeShift (closing counts and the closing record).

/** Who closes the shift and why counted stock differs from the expected stock. */
data class DatosCierre(val supervisorId: Long?, val motivoDisc: String?)

/** One product's expected and counted (null: not counted) stock at close. */
data class Discrepancia(
    val productoId: Long,
    val productoNombre: String,
    val unidadMedida: String,
    val esperado: BigDecimal,
    val real: BigDecimal?,
)

data class CerrarTurnoResult(
    val cierreId: Long,
    val totalVendido: BigDecimal,
    val totalDiscrepancia: BigDecimal,
    val fechaCierre: Long,
)

data class TurnoCierre(
    val turnoId: Long,
    val supervisorId: Long?,
    val efectivoRetirado: BigDecimal,
    val efectivoDejado: BigDecimal,
    val totalVendido: BigDecimal,
    val totalAjustes: BigDecimal,
    val totalDiscrepancia: BigDecimal,
    val fechaCierre: Long,
)

data class TurnoCierreDetalle(
    val cierreId: Long,
    val productoId: Long,
    val cantidadEsperada: BigDecimal,
    val cantidadReal: BigDecimal,
    val discrepancia: BigDecimal,
)

/** Arithmetic of the shift close. */
class CerrarTurnoLogica {
    /** Stock expected at close: counted at opening, less sold, plus net adjustments. */
    fun calcularEsperado(contadoApertura: BigDecimal, vendido: BigDecimal, ajustes: BigDecimal): BigDecimal =
        contadoApertura - vendido + ajustes

    fun sumarValor(total: BigDecimal, cantidad: BigDecimal, precio: BigDecimal): BigDecimal =
        total + cantidad * precio

    /** Adds the value of (real - esperado); a product not counted adds nothing. */
    fun calcularDiscrepanciaValor(total: BigDecimal, esperado: BigDecimal, real: BigDecimal?, precio: BigDecimal): BigDecimal =
        if (real == null) total else total + calcularDiscrepancia(esperado, real) * precio

    fun calcularDiscrepancia(esperado: BigDecimal, real: BigDecimal): BigDecimal = real - esperado

    /** A close with any counted product off its expected stock needs a reason. */
    fun validarCierre(discrepancias: List<Discrepancia>, motivoDisc: String?) {
        val hayDiferencias = discrepancias.any { it.real != null && it.real.compareTo(it.esperado) != 0 }
        require(!hayDiferencias || !motivoDisc.isNullOrBlank()) {
            "Hay diferencias de stock: indique el motivo"
        }
    }
}

/**
 * The closing record has no table: the schema (version 4) holds no turno_cierre or
 * turno_cierre_detalle, so storing it fails and closeShift's transaction rolls back.
 */
class TurnoCierreDao {
    fun insert(cierre: TurnoCierre): Long =
        throw IllegalStateException("La base de datos no tiene la tabla turno_cierre")
}

class TurnoCierreDetalleDao {
    fun insert(detalle: TurnoCierreDetalle): Long =
        throw IllegalStateException("La base de datos no tiene la tabla turno_cierre_detalle")
}

fun AppDatabase.turnoCierreDao() = TurnoCierreDao()

fun AppDatabase.turnoCierreDetalleDao() = TurnoCierreDetalleDao()
