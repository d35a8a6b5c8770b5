package e

/**
 * Represents a three-component (major, minor, patch) version.
 */
class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    private val code = toCode(major, minor, patch)

    companion object {
        @JvmField
        val DEFAULT = Version(1, 3, 50)
    }

    private fun toCode(major: Int, minor: Int, patch: Int): Int {
        // Each component must fit in one byte, or packed codes would collide.
        if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
        // Packs each component into one byte, so 1.3.50 becomes 65536 + 768 + 50 = 66354.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is Version && code == other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    override fun compareTo(other: Version): Int {
        // Codes never exceed 0xFFFFFF, so the subtraction cannot overflow, and its sign orders by
        // major, then minor, then patch.
        return code - other.code
    }
}
