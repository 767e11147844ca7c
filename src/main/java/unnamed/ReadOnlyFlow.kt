package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The read-only view of a UntypedStateFlow (asStateFlow); source and state are the channel. */
class ReadOnlyFlow(@JvmField val source: UntypedStateFlow) : StateFlow<Any?> by source {
    @JvmField val state: UntypedStateFlow = source
}
