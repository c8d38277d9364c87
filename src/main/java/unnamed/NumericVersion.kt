/*
 * Holds a version as a list of integers, with the first three as major, minor and patch (-1 when
 * absent) and any further ones as extraNumbers; more than 1024 numbers are rejected. isAtLeast
 * compares major, then minor, then patch. Equality requires the same concrete class and compares
 * those four parts, and toString joins the numbers up to the first -1 with dots.
 */
package unnamed

abstract class NumericVersion
(vararg versionNumbers: Int) {
    val major: Int = getOrNull(versionNumbers, 0) ?: -1
    val minor: Int = getOrNull(versionNumbers, 1) ?: -1
    val patch: Int = getOrNull(versionNumbers, 2) ?: -1

    val extraNumbers: List<Int>

    val versionNumbers: IntArray

    init {
        this.versionNumbers = versionNumbers

        extraNumbers =
            when {
                versionNumbers.size <= 3 -> emptyList()
                // toList copies the tail, so later changes to the array do not show up in
                // extraNumbers.
                versionNumbers.size <= 1024 ->
                    versionNumbers.asList()
                        .subList(3, versionNumbers.size)
                        .toList()

                else -> throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${versionNumbers.size}.")
            }
    }

    private fun getOrNull(intArray: IntArray, index: Int): Int? {
        return if (index >= 0 && index <= intArray.size - 1) intArray[index] else null
    }

    /**
     * This method returns if the compiler API version of this version info is at least the given (major, minor, revision)
     */
    fun isAtLeast(major: Int, minor: Int, revision: Int): Boolean {
        // Example: for 1.4.0, isAtLeast(1, 3, 9) is true because the minor number is higher, while
        // isAtLeast(1, 4, 1) is false because the patch is lower.
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= revision
    }

    final override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) return false

        val that = other as NumericVersion

        return major == that.major &&
                minor == that.minor &&
                patch == that.patch &&
                extraNumbers == that.extraNumbers
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }

    final override fun toString(): String {
        // Example: [1, 2, -1, 4] prints "1.2", and [-1] prints "unknown".
        val numbers = versionNumbers.takeWhile { it != -1 }
        return if (numbers.isEmpty()) "unknown" else numbers.joinToString(".")
    }
}
