/*
 * Iterator over a ValueSequence that yields the seed value first, then the next function applied
 * to the previous value, and stops at the first null. hasNext and next compute a new value only
 * when state is negative, so repeated hasNext calls do not advance the sequence.
 */
package unnamed

import java.util.NoSuchElementException

class GeneratorIterator(val sequence: ValueSequence) : Iterator<Any> {
    var nextValue: Any? = null
    // -2: sin empezar, -1: valor ya entregado, 0: agotado, 1: valor listo
    var state: Int = -2

    fun computeNext() {
        val value = if (state == -2) {
            (sequence.seedFunction as ValueProducer).invoke()
        } else {
            val current = nextValue
            (sequence.nextFunction as ValueMapper).invoke(current!!)
        }
        nextValue = value
        // Example: with a seed of 1 and a mapper that adds one but returns null past 3, the
        // iterator yields 1, 2 and 3, then state becomes 0.
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val output = nextValue as Any
        // Marking the value as delivered makes the next hasNext or next compute from nextValue.
        state = -1
        return output
    }
}
