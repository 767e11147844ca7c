package unnamed

import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment

/** A count row's trash button, given the row's product. */
interface ConteoCallback : (Any?) -> Unit

/**
 * mode 0: the search text changed (campoBusquedaApertura); mode 1: the trash button of this
 * product's count row.
 */
class AperturaInputHandler(val fragment: AperturaTurnoFragment, val mode: Int) : ConteoCallback {
    override fun invoke(value: Any?) {
        val viewModel = fragment.getViewModel()
        when (mode) {
            0 -> viewModel.busqueda.value = value?.toString().orEmpty()
            else -> viewModel.deleteProduct((value as Producto).id)
        }
    }
}

/** The quantity (kind 0) or the price (kind 1) of a count row was edited. */
class ConteoEditHandler(val fragment: AperturaTurnoFragment, val kind: Int) : ItemAction {
    /** value is a Pair(productId, new value). */
    override fun invoke(value: Any?): Any? {
        val (productId, nuevo) = value as Pair<*, *>
        invoke(productId as Long, nuevo as java.math.BigDecimal)
        return Unit
    }

    fun invoke(productId: Long, value: java.math.BigDecimal) {
        val viewModel = fragment.getViewModel()
        if (kind == 0) viewModel.onStockChange(productId, value) else viewModel.onPriceChange(productId, value)
    }
}
