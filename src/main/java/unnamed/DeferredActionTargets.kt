package unnamed

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

// Targets of DeferredActionRunnable's library kinds (0, 1, 3, 4, 5); no screen of the app uses
// those kinds.

/** A lock released once the guarded runnable ends. */
class LockHolder(private val semaphore: Semaphore = Semaphore(0)) {
    fun release() = semaphore.release()
}

interface EditorAction {
    val executor: Executor
}

open class DefaultEditorAction(override val executor: Executor) : EditorAction

fun interface ShareableAction {
    fun perform(editorAction: EditorAction)
}

/** Runs the action with the editor action on the executor's thread. */
class PendingFocusRequest(private val action: ShareableAction, private val kind: Int, private val editorAction: EditorAction) : Runnable {
    override fun run() = action.perform(editorAction)
}

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}

/** Delayed work on a context; the app schedules none. */
class ContextTask(private val context: android.content.Context, private val kind: Int) : Runnable {
    override fun run() = Unit
}

fun interface TypefaceConsumer {
    fun onTypefaceReady(typeface: Typeface)

    companion object {
        /** value, or a NullPointerException with message when it is null (ObjectKey). */
        @JvmStatic
        fun checkNotNull(message: String, value: Any?): Any = value ?: throw NullPointerException(message)
    }
}
