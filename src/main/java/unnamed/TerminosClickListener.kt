package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.landenex.kiosko.MainActivity
import com.landenex.kiosko.ui.terminos.TerminosActivity

/** Terms buttons: 0 accept, 1 decline, 2 close (read mode). */
class TerminosClickListener(private val activity: TerminosActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Version 1 of the terms is accepted; MainActivity opens the app from now on.
                activity.getSharedPreferences("terminos_prefs", Context.MODE_PRIVATE)
                    .edit().putInt("version_terminos_aceptada", 1).apply()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            // Without accepting the terms the app cannot be used, so it closes.
            1 -> activity.finishAffinity()
            else -> activity.finish()
        }
    }
}
