/*
 * Holds a four-part numeric version with an optional text suffix, such as "1.2.3-beta", and orders
 * versions. valueOf checks and splits the text and pads missing parts with zeros. It passes a list
 * to the private constructor, whose init block requires exactly four numbers. The public
 * constructors build the same list from separate numbers. Comparison looks at the numbers first
 * and at the suffix only on a tie.
 */
package ru.talvira.app.model.storable

data class Version private constructor(
    private val version: List<Int>,
    private val suffix: String? = null
) : Comparable<Version> {
    companion object {
        val NO_VERSION = Version(0, 0, 0, 0)
        fun valueOf(version: String): Version {
            require(version.isNotBlank()) { "Version string is blank" }
            // The limit of 4 keeps any further dots in the last piece, so "1.2.3.4.5" gives "4.5"
            // as the fourth part, which then fails to parse as a number.
            val components = version.split(".", limit = 4).toTypedArray()
            require(components.size >= 2) { "At least two version components should be specified" }
            var suffix: String? = null
            // The last component may carry a "-suffix" part
            components.last().run {
                val index = indexOf('-')
                if (index != -1) {
                    // For "1.2-beta" the last part becomes "2" and the suffix "beta"; for "1.-rc"
                    // the part before the dash is blank and becomes "0".
                    components[components.size - 1] = substring(0, index).ifBlank { "0" }
                    suffix = substring(index + 1).trim().ifBlank { null }
                }
            }
            // Missing parts are padded with 0, so "1.2" gives [1, 2, 0, 0]; a non-numeric part
            // throws, and that is rethrown as IllegalArgumentException with the original as cause.
            val numbers = components.runCatching {
                (0..3).map { getOrNull(it)?.toInt() ?: 0 }
            }.getOrElse {
                throw IllegalArgumentException("Invalid version format. Expecting 'x.x.x.x'. Got '$version'", it)
            }
            return Version(numbers, suffix)
        }
    }

    constructor(major: Int, minor: Int, suffix: String? = null) : this(major, minor, 0, 0, suffix)
    constructor(major: Int, minor: Int, lowest: Int, suffix: String? = null) : this(major, minor, lowest, 0, suffix)
    constructor(major: Int, minor: Int, lowest: Int, debug: Int, suffix: String? = null) : this(
        listOf(major, minor, lowest, debug),
        suffix
    )

    init {
        require(version.size == 4) { "Should be 4 version components" }
    }

    fun asString() = version.joinToString(".")
    /**
     * Each component is narrowed with toByte, so only its low 8 bits are kept.
     */
    fun asBytes() = version.map { it.toByte() }.toByteArray()
    fun asFullString(): String {
        return asString().let {
            if (suffix.isNullOrBlank()) it else "$it-$suffix"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        if (version != other.version) return false
        if (suffix != other.suffix) return false
        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }

    override fun compareTo(other: Version): Int {
        version.forEachIndexed { index, value ->
            val result = value.compareTo(other.version[index])
            if (result != 0) return result
        }
        if (suffix.isNullOrBlank()) {
            if (other.suffix.isNullOrBlank()) {
                return 0
            }
            return 1
        }
        return if (other.suffix.isNullOrBlank()) -1 else suffix.compareTo(other.suffix)
    }

    override fun toString(): String = asFullString()
}
