package unnamed

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.launch

/** "Anular Venta" of the sale detail dialog: voids the sale (SaleCancelReverser); a refusal is shown as a long toast. */
class AnularVentaListener(
    private val fragment: HistorialFragment,
    private val event: SaleEvent,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch {
            // The history shows the sale voided; only a refusal is told.
            try {
                fragment.getViewModel().anularVenta(event.venta.id)
            } catch (e: SaleReversalException) {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
