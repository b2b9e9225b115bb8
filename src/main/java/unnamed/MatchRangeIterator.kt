/*
 * Lazily splits the input text into the index ranges between matches reported by its finder.
 * hasNext and next share nextState and nextItem, so each range is computed once and handed out
 * once. After the final range, which covers the rest of the text, nextSearchIndex goes negative
 * and iteration ends.
 */
package unnamed

class MatchRangeIterator(private val input: MatchInput) : Iterator<IntRange> {
        /**
         * -1 means not yet computed, 0 means finished, 1 means nextItem holds a ready range.
         */
        private var nextState: Int = -1
        private var nextItem: IntRange? = null
        private var searchCount: Int = 0
        private var nextSearchIndex: Int = 0.coerceIn(0, input.input.length)
        private var nextIndex: Int = nextSearchIndex

        // Finds the next range between delimiters, or marks the iteration as finished.
        private fun computeNext() {
            val nextIndex = nextSearchIndex
            if (nextIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // searchCount only grows when limit is positive. With limit 2, the first call counts 1
            // and searches, and the second counts 2 and returns the remainder, so at most limit
            // ranges come out.
            if (input.limit > 0 && ++searchCount >= input.limit || nextIndex > input.input.length) {
                nextItem = this.nextIndex..input.input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = input.finder(input.input, nextSearchIndex)
                if (match == null) {
                    nextItem = this.nextIndex..input.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextItem = this.nextIndex until index
                    this.nextIndex = index + length
                    // A zero-length match would be found again at the same spot, so the search
                    // moves one past it while the next range still starts at the match.
                    nextSearchIndex = this.nextIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                computeNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                computeNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
