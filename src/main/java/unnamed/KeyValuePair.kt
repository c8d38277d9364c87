/*
 * Key and value string pair that prints as key:value, for example a:b.
 */
package unnamed

data class KeyValuePair(val key: String, val value: String) : AbstractKey() {
    override fun toString(): String {
        return "$key:$value"
    }
}
