/*
 * Bundles several deferred UI or locking actions into one Runnable, where the kind code picks the
 * branch that run() takes and how payload and target are cast. The three-argument constructor
 * stores its first argument as payload and its third as target, and the two-argument one fixes
 * kind 5. Callers must pass objects that match the casts of the chosen branch, or run() fails with
 * a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.textfield.TextInputEditText

import java.util.Random

class DeferredActionRunnable : Runnable {
    val kind: Int
    val payload: Any?
    val target: Any?

    constructor(toCall: Any?, kind: Int, result: Any?) {
        this.kind = kind
        this.payload = toCall
        this.target = result
    }

    /**
     * The runnable goes in target and the lock in payload, which is the layout that branches 0 and
     * 5 cast back.
     */
    constructor(toCall: Runnable, lock: LockHolder) {
        this.kind = 5
        this.target = toCall
        this.payload = lock
    }

    override fun run() {
        val target = this.target
        val payload = this.payload
        when (kind) {
            0 -> {
                val runnable = target as Runnable
                val lock = payload as LockHolder
                try {
                    runnable.run()
                } finally {
                    lock.release()
                }
            }
            1 -> {
                val editorAction: EditorAction = payload as DefaultEditorAction
                val action = target as ShareableAction
                // The request wraps the shareable action and the editor action and runs on the
                // editor action's own executor.
                val request = PendingFocusRequest(action, 0, editorAction)
                editorAction.executor.execute(request)
            }
            2 -> {
                val context = (payload as NuevoProductoFragment).getHostContext()
                // Without a host context no keyboard is requested, and nothing else happens.
                if (context != null) {
                    val inputMethodManager = context.getSystemService(InputMethodManager::class.java)
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(target as View, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            3 -> {
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) AsyncHandlers.create(Looper.getMainLooper())
                    else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so jitter is 0 to 999 and the delay is 5000 to 5999
                // ms, for example 5000 + 250 = 5250.
                val jitter = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(target as Context, 1), (jitter + 5000).toLong())
            }
            4 -> (payload as TypefaceConsumer).onTypefaceReady(target as Typeface)
            5 -> {
                val runnable = target as Runnable
                val lock = payload as LockHolder
                try {
                    runnable.run()
                } finally {
                    lock.release()
                }
            }
            else -> {
                // Every kind not matched above, such as 6, lands here and focuses the field before
                // showing the keyboard.
                val editText: View = payload as TextInputEditText
                editText.requestFocus()
                val service = (target as Context).getSystemService(Context.INPUT_METHOD_SERVICE)
                (service as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
