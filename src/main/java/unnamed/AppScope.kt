package unnamed

import android.content.Context

/** Holds the context the template import reads its zip with. */
class AppScope(@JvmField val context: Context, @JvmField val flags: Int)
