/*
 * Splits the text of a DelimitedRangesSequence lazily into the ranges that lie between successive
 * matches from its finder. calculateNext fills nextRange and sets nextState: -1 means not computed
 * yet, 0 means exhausted and 1 means ready. hasNext and next compute only when the state is -1,
 * and next resets it so each range is handed out once. A searchPos of -1 marks that the trailing
 * range has already been emitted.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.ranges.IntRange

class RegexMatchIterator(
    private val input: DelimitedRangesSequence
) : Iterator<IntRange>, MutableIterator<IntRange> {
    private var nextState = -1
    private var nextRange: IntRange? = null
    private var searchPos: Int = input.startIndex
        .coerceAtLeast(0)
        .coerceAtMost(input.text.length)
    private var lastMatchEnd: Int = searchPos
    private var matchCount = 0

    private fun calculateNext() {
        if (searchPos < 0) {
            nextState = 0
            nextRange = null
            return
        }

        val source = input
        val limit = source.limit
        val text = source.text

        // With limit 2, the first call counts 1 and searches, while the second counts 2 and emits
        // the remainder from lastMatchEnd, so no more than limit ranges come out.
        if (limit > 0 && ++matchCount >= limit || searchPos > text.length) {
            nextRange = IntRange(lastMatchEnd, StringUtils.lastIndex(text))
            searchPos = -1
        } else {
            // The finder gives the match start and length, or null when no further match exists.
            val match = source.finder(text, searchPos) as Pair<Number, Number>?
            if (match == null) {
                nextRange = IntRange(lastMatchEnd, StringUtils.lastIndex(text))
                searchPos = -1
            } else {
                val index = match.first.toInt()
                val length = match.second.toInt()

                // Avoids overflowing index - 1.
                nextRange = if (index <= Int.MIN_VALUE) {
                    IntRange.EMPTY
                } else {
                    IntRange(lastMatchEnd, index - 1)
                }

                lastMatchEnd = index + length

                // Step past a zero-length match so the search moves forward.
                searchPos = lastMatchEnd + (if (length == 0) 1 else 0)
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()

        val currentRange = nextRange as IntRange
        nextRange = null
        nextState = -1
        return currentRange
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
