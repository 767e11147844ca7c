package unnamed

import android.content.Context

/** Holds the context the template import reads its zip with. */
class TemplateReader(@JvmField val context: Context, @JvmField val flags: Int)
