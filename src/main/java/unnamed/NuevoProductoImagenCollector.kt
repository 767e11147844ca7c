package unnamed

/**
 * Same handler type as the wizard.s other collectors; only index 1 differs.
 */
suspend fun collectImagen(fragment: NuevoProductoFragment) {
    fragment.viewModel.imagen.collect(NuevoProductoHandler(fragment, 1))
}
