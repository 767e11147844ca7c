package unnamed

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.launch

/** "Anular Venta" of the sale detail dialog: voids the sale (SaleCancelReverser) and tells the outcome. */
class AnularVentaListener(
    private val fragment: HistorialFragment,
    private val event: SaleEvent,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch {
            val message = try {
                fragment.getViewModel().anularVenta(event.venta.id)
                "Venta #${event.venta.id} anulada"
            } catch (e: SaleReversalException) {
                e.message ?: "No se pudo anular la venta"
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
