package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

/**
 * Recolecta el flujo [index] enviando cada valor, junto con su índice, a [resultChannel].
 * El último flujo en terminar cierra el canal.
 */
internal suspend fun collectIntoChannel(
    flows: Array<out Flow<Any?>>,
    index: Int,
    nonClosed: AtomicInteger,
    resultChannel: Channel<IndexedValue<Any?>>
) {
    try {
        flows[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
    } finally {
        // The finally block runs on completion, failure or cancellation. Only the last collector
        // to finish closes the shared channel.
        if (nonClosed.decrementAndGet() == 0) {
            resultChannel.close()
        }
    }
}
