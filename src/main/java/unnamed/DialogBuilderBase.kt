package unnamed

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's alert dialog builder. */
class DialogBuilderBase(context: Context) : MaterialAlertDialogBuilder(context)
