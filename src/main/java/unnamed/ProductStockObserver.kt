/*
 * Collects the view model's save state for the new-product screen while the flow keeps emitting:
 * an error shows its message in a long snackbar, loading is ignored, and success confirms, then
 * navigates back.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay

internal suspend fun NuevoProductoFragment.observeProductStock() {
    val viewModel = getViewModel()
    viewModel.saveState
        .collect { estado ->
            when (estado) {
                is Resource.Error -> {
                    Snackbar.make(requireView(), estado.mensaje!!, Snackbar.LENGTH_LONG).show()
                }

                is Resource.Loading -> {}
                is Resource.Success -> {
                    Snackbar.make(
                        requireView(),
                        "Producto registrado correctamente",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    // Pausing 1.5 s lets the short confirmation show before the screen is popped.
                    delay(1500)
                    findNavController().navigateUp()
                }
            }
        }
}
