package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.landenex.kiosko.ui.merma.MermaSalidaFragment

/** Type dropdown of the waste screen: stores the chosen type and enables the product field to match. */
class TipoSelectionListener(
    private val adapter: ArrayAdapter<*>,
    private val fragment: MermaSalidaFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val nombre = adapter.getItem(position)
        val tipo = fragment.tiposMovimiento.firstOrNull { (it as LabeledValue).label == nombre } as LabeledValue?
        if (tipo != null) {
            fragment.tipoSeleccionado = tipo.value as MovementType
        }
        fragment.actualizarCampoProducto()
    }
}
