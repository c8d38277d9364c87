/*
 * Key made of four nullable KeyPart values; the data class compares and hashes all four.
 */
package unnamed

data class FourPartKey(
    val first: KeyPart?,
    val second: KeyPart?,
    val third: KeyPart?,
    val fourth: KeyPart?,
)
