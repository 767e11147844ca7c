package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The sharing policy of the view models' state flows: active while collected, kept 5 s after. */
object StartPolicy {
    @JvmStatic
    fun create(): SharingStarted = SharingStarted.WhileSubscribed(5000)
}
