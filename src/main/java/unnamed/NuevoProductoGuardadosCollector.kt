package unnamed

/**
 * Same handler type as the wizard.s other collectors; only index 2 differs.
 */
suspend fun collectGuardados(fragment: NuevoProductoFragment) {
    fragment.viewModel.guardados.collect(NuevoProductoHandler(fragment, 2))
}
