package unnamed

import java.math.BigDecimal
import kotlinx.coroutines.CancellationException

suspend fun registerMovement(
    channel: UntypedStateFlow,
    shiftRepository: ShiftRepository,
    productId: Long?,
    quantity: BigDecimal,
    movementType: MovementType,
    note: String?
) {
    // Specific exceptions are caught before Exception so each gets its own message. Every failure
    // caught here but cancellation is reported through the channel, not rethrown.
    try {
        shiftRepository.addStockMovement(productId, quantity, movementType, note)
        channel.updateState(null, SuccessResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: InsufficientStockException) {
        channel.updateState(null, ErrorResult("Stock insuficiente de ${e.productName}. Disponible: ${e.available}"))
    } catch (e: IllegalArgumentException) {
        channel.updateState(null, ErrorResult(e.message ?: "Cantidad inválida"))
    } catch (e: Exception) {
        channel.updateState(null, ErrorResult("No se pudo registrar el movimiento: ${e.message}"))
    }
}
