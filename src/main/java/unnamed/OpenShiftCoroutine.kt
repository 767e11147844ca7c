package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.CancellationException

/** Coroutine pattern – open shift. */
internal suspend fun openShiftCoroutine(viewModel: AperturaTurnoViewModel, monto: BigDecimal) {
    // Any failure but cancellation, including one without a message, becomes a warning result
    // instead of propagating.
    try {
        // Captures every listed row's current stock and price as the opening values.
        val snapshots = viewModel.rows.value.map {
            ConteoInicial(it.product.id, it.stock, it.price)
        }
        val turnoId = viewModel.repository.openShift(snapshots, monto, nombreDependiente(viewModel.repository))
        viewModel.messages.value = TurnoSuccess(turnoId)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        viewModel.messages.value =
            TurnoWarning(error.message ?: "No se pudo abrir el turno")
    }
}
