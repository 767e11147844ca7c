package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Combina los últimos valores de cada flujo: una vez que todos emitieron al menos un valor,
 * llama a [transform] con el arreglo de últimos valores cada vez que llegan novedades.
 */
internal suspend fun <R> mergeFlows(
    collector: FlowCollector<R>,
    transform: suspend (FlowCollector<R>, Array<Any?>) -> Unit,
    flows: Array<out Flow<Any?>>
) = coroutineScope {
    val size = flows.size
    // With no flows, nothing is ever emitted.
    if (size == 0) return@coroutineScope
    val latestValues = arrayOfNulls<Any>(size)
    // A sentinel rather than null, so that real null values count as received.
    latestValues.fill(CoroutineHelpers.UNINITIALIZED, 0, size)
    // A capacity of size lets each collector buffer one value without suspending.
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    var remainingAbsentValues = size
    for (index in 0 until size) {
        launch { collectIntoChannel(flows, index, nonClosed, resultChannel) }
    }
    // Época de la última recepción por flujo, para no procesar dos valores del mismo flujo en una ronda
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    while (true) {
        currentEpoch = (currentEpoch + 1).toByte()
        // Once all flows finish, the channel closes and the merge ends.
        var element = resultChannel.receiveCatching().getOrNull() ?: return@coroutineScope
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === CoroutineHelpers.UNINITIALIZED) remainingAbsentValues--
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        // transform runs only after every flow has emitted at least once.
        if (remainingAbsentValues == 0) {
            transform(collector, latestValues)
        }
    }
}
