package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The read-only view of a MutableChannel (asStateFlow); source and state are the channel. */
class ReadOnlyFlow(@JvmField val source: MutableChannel) : StateFlow<Any?> by source {
    @JvmField val state: MutableChannel = source
}
