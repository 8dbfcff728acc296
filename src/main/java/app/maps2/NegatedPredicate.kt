package app.maps2

import app.bottomsheet.m0

// Ignores the given value and always answers the negated flag.
class NegatedPredicate(val expected: Boolean) : (m0) -> Boolean {
    /**
     * The result is fixed per instance, whatever state is passed.
     */
    override fun invoke(state: m0): Boolean {
        return !this.expected
    }
}
