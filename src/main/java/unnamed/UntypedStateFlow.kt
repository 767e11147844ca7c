package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow under the names the code calls: updateState/setValue(expected, new) set the value
 * (expected null means "whatever it is"), update sets it, snapshot reads it.
 */
class UntypedStateFlow private constructor(private val flow: MutableStateFlow<Any?>) :
    MutableStateFlow<Any?> by flow, ValueState {

    constructor(initial: Any?) : this(MutableStateFlow(initial))

    override var value: Any?
        get() = flow.value
        set(newValue) {
            flow.value = newValue
        }

    fun updateState(expected: Any?, newValue: Any?): Boolean {
        if (expected == null) {
            flow.value = newValue
            return true
        }
        return flow.compareAndSet(expected, newValue)
    }

    fun setValue(expected: Any?, newValue: Any?): Boolean = updateState(expected, newValue)

    fun update(newValue: Any?) {
        flow.value = newValue
    }

    fun snapshot(): Any? = flow.value
}
