package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The attendant name from a configuracion row flow: each row goes through SuspendSwitchRouter kind 2
 * (the row's valor, or "" while no row exists). kind is the mapper's own, not the router's.
 */
class EmployeeNameMapper(private val source: Flow<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(SuspendSwitchRouter(collector, 2))
}
