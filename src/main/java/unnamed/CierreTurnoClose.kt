package unnamed

import androidx.room.withTransaction
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Turno
import java.math.BigDecimal
import java.util.Date

/** The open shift, or null. */
suspend fun ShiftRepository.findOpenShiftForClose(): Turno? = database.turnoDao().findOpenShift()

/**
 * Closes the open shift with the counted final cash: turno CERRADO with fechaCierre and
 * efectivoFinalContado, and a CIERRE_TURNO movement of the counted cash (zero and "Efectivo no contado"
 * when blank; the history shows it as N/A), in one transaction. Returns the shift id.
 */
suspend fun ShiftRepository.closeOpenShift(efectivoContado: BigDecimal?): Long =
    database.withTransaction {
        val turno = database.turnoDao().findOpenShift() ?: throw NoOpenShiftException()
        val ahora = Date()
        database.turnoDao().markClosed(turno.id, ahora.time, efectivoContado)
        database.movimientoStockDao().insertStockMovement(
            MovimientoStock(
                productoId = null,
                tipo = MovementType.CIERRE_TURNO,
                cantidad = efectivoContado ?: BigDecimal.ZERO,
                fechaHora = ahora,
                observacion = if (efectivoContado != null) "Cierre de turno" else "Efectivo no contado",
                turnoId = turno.id,
            )
        )
        turno.id
    }
