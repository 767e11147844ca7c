package unnamed

/**
 * Same handler type as the other Schedule functions; only index 0 differs.
 */
suspend fun SchedulePrimaryTask(fragment: NuevoProductoFragment) {
    (fragment.getViewModel().primaryState.source as MutableChannel).collect(NuevoProductoHandler(fragment, 0))
}
