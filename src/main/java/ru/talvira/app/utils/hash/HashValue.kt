/*
 * Wraps a private copy of a hash digest as a value that can be ordered, compared for equality,
 * used as a map key and printed as lowercase hex. Bytes are read as unsigned throughout.
 */
package ru.talvira.app.utils.hash

import kotlin.math.min

/** Class for storing hashes values.  */
class HashValue(hash: ByteArray) : Comparable<HashValue> {

    private val bytes: ByteArray = hash.copyOf()

    /**
     * Orders by unsigned byte, then by length. For example, 0x7f sorts before 0x80, and a prefix
     * sorts before any longer array that starts with it.
     */
    override fun compareTo(other: HashValue): Int {
        val other = other.bytes
        val bytes = bytes
        val minLength = min(bytes.size, other.size)
        for (i in 0 until minLength) {
            val unsignedByte1 = bytes[i].toInt() and 0xff
            val unsignedByte2 = other[i].toInt() and 0xff
            if (unsignedByte1 != unsignedByte2) {
                return unsignedByte1 - unsignedByte2
            }
        }
        return bytes.size - other.size
    }

    val byteCount: Int get() = bytes.size

    fun toHex(): String = buildString {
        bytes.forEach { byte ->
            append(hexDigits[(byte.toInt() ushr 4) and 0x0f])
            append(hexDigits[byte.toInt() and 0x0f])
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is HashValue) return false

        val expected = other.bytes
        val actual = bytes

        if (actual.size != expected.size) {
            return false // Lengths do not match
        }

        // ORs together every differing bit instead of returning at the first mismatch, so the loop
        // always visits every byte of equal-length arrays.
        var diff = 0
        for (i in actual.indices) {
            diff = diff or (actual[i].toInt() xor expected[i].toInt())
        }
        return (diff) == 0
    }

    override fun hashCode(): Int {
        // Packs up to the first four bytes big-endian. For example, bytes 01 02 03 04 give
        // 0x01020304, and an empty hash gives 0.
        var r = 0
        for (i in 0 until min(bytes.size, 4)) {
            r = r shl 8
            r += (bytes[i].toInt() and 0xff)
        }
        return r
    }

    override fun toString(): String {
        return String.format("%s (%d bits)", toHex(), byteCount * 8)
    }

    companion object {
        private val hexDigits = "0123456789abcdef".toCharArray()
    }
}
