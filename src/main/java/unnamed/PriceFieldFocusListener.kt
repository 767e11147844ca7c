package unnamed

import android.view.View
import android.widget.EditText

import com.landenex.kiosko.data.model.Producto

import java.math.BigDecimal

/**
 * Android pattern – on stock (mode 0) or price field focus lost: parses the entered value
 * and passes it to the adapter's matching callback when it differs from the row.
 */
class PriceFieldFocusListener(
    val holder: ProductRow,
    val adapter: KioskoItemAdapter,
    val producto: Producto,
    val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (mode) {
            // Mode 0 edits stock; any other mode edits price.
            0 -> {
                // Acts only when focus leaves the field.
                if (hasFocus) return
                // A comma becomes a dot, so "3,5" parses as 3.5.
                val text = (v as EditText).text.toString().replace(',', '.')
                // Blank text becomes zero; unparsable text such as "abc" leaves the row unchanged.
                val newStock = try {
                    if (text.isNotBlank()) BigDecimal(text) else null
                } catch (e: NumberFormatException) {
                    return
                } ?: BigDecimal.ZERO
                // BigDecimal equality counts scale, so 5.0 differs from 5 and still fires the
                // callback.
                if (newStock != holder.stock) adapter.onStockChange(producto.id, newStock)
            }
            else -> {
                if (hasFocus) return
                val text = (v as EditText).text.toString().replace(',', '.')
                val newPrice = try {
                    if (text.isNotBlank()) BigDecimal(text) else null
                } catch (e: NumberFormatException) {
                    return
                } ?: BigDecimal.ZERO
                if (newPrice != holder.price) adapter.onPriceChange(producto.id, newPrice)
            }
        }
    }
}
