package unnamed

import java.math.BigDecimal

/** Prices as the app shows them (same format as MoneyFormat). */
object FormatoPrecio {
    @JvmStatic
    fun formatear(valor: BigDecimal): String = MoneyFormat.format(valor)
}
