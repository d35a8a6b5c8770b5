package e

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * A pair's equality is defined as the mutual equality of the elements in the pair.
 * A pair always implements [Serializable].
 *
 * @param A type of the first value.
 * @param B type of the second value.
 *
 */
data class Pair<out A, out B>(
    /** The first value in the pair. */
    val first: A,
    /** The second value in the pair. */
    val second: B
) : Serializable {

    /**
     * Type arguments are not compared, only the two elements.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Pair<*, *> && first == other.first && second == other.second

    /**
     * Null elements hash as 0, and equal pairs always get equal hashes, which matches equals.
     */
    override fun hashCode(): Int = 31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)

    override fun toString(): String = "($first, $second)"
}
