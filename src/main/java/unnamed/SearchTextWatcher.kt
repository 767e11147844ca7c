package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.landenex.kiosko.ui.inventario.InventarioFragment

/** Search field watcher. Kind 1: the inventory search, filtering the list by product name. */
class SearchTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (target as InventarioFragment).getViewModel().buscar(s?.toString().orEmpty())
    }
}
