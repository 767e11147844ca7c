package unnamed

/**
 * Same handler type as the wizard.s other collectors; only index 0 differs.
 */
suspend fun collectPaso(fragment: NuevoProductoFragment) {
    fragment.viewModel.paso.collect(NuevoProductoHandler(fragment, 0))
}
