package unnamed

/**
 * Same handler type as the other Schedule functions; only index 2 differs.
 */
suspend fun ScheduleTertiaryTask(fragment: NuevoProductoFragment) {
    (fragment.getViewModel().tertiaryState.source as MutableChannel).collect(NuevoProductoHandler(fragment, 2))
}
