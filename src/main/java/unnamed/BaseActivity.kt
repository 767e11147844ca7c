package unnamed

import androidx.appcompat.app.AppCompatActivity

/** Base activity of the app's screens. */
open class BaseActivity : AppCompatActivity()
