package unnamed

import androidx.activity.OnBackPressedCallback
import com.landenex.kiosko.ui.terminos.TerminosActivity

/** Back on the terms screen: 0 (deciding) closes the app as declining does, 1 (read mode) closes the page. */
class BackPressCallback(private val activity: TerminosActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (kind == 0) activity.finishAffinity() else activity.finish()
    }
}
