/*
 * Wraps a version name string; equality compares the string.
 */
package unnamed

data class VersionName(val value: String)
