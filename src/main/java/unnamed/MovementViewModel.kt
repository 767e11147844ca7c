package unnamed

import androidx.lifecycle.ViewModel

/** A view model that registers stock and money movements and publishes each result. */
abstract class MovementViewModel(@JvmField val repository: ShiftRepository) : ViewModel() {
    /** The last registration result (SuccessResult or ErrorResult); null once shown. */
    @JvmField val resultado: UntypedStateFlow = StateFlows.mutable(null)
}
