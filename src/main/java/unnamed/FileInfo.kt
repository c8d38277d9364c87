/*
 * Pairs a file's url and name with value equality.
 */
package unnamed

data class FileInfo(val url: String, val name: String)
