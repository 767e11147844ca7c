package unnamed

import kotlinx.coroutines.flow.Flow

/** A cold flow of query results (Room's createFlow), under the name the view models hold it by. */
class FlowSource(flow: Flow<Any?>) : Flow<Any?> by flow
