/*
 * Shows the lines of a sale in a RecyclerView: each row inflates item_detalle_venta and binds the
 * name, quantity and formatted subtotal of a DetalleLinea. The item type is Any, so every
 * submitted item must be a DetalleLinea, or binding throws a ClassCastException.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.landenex.kiosko.databinding.ItemDetalleVentaBinding
import java.math.BigDecimal

/** One line of a sale's detail: product name, quantity and subtotal. */
data class DetalleLinea(val nombre: String, val cantidad: BigDecimal, val subtotal: BigDecimal)

/** The lines of the sale detail dialog (item_detalle_venta). */
class DetalleVentaAdapter(callback: DiffItemCallback) :
    ListAdapter<Any, DetalleVentaAdapter.Holder>(callback) {

    class Holder(val binding: ItemDetalleVentaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemDetalleVentaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val linea = getItem(position) as DetalleLinea
        holder.binding.nombreProductoDetalle.text = linea.nombre
        /**
         * toPlainString avoids scientific notation, so a quantity of 1E+1 shows as 10.
         */
        holder.binding.cantidadDetalle.text = linea.cantidad.toPlainString()
        holder.binding.subtotalDetalle.text = MoneyFormat.format(linea.subtotal)
    }

    companion object {
        /**
         * DetalleLinea is a data class, so two lines with the same name, quantity and subtotal
         * count as the same item.
         */
        @JvmField val DIFF_CALLBACK = DiffItemCallback()
    }
}
