/*
 * Property state holding an untyped element list plus selected and clearOnly flags.
 */
package unnamed

data class MainProperty(val elements: List<*>, override val selected: Boolean, override val clearOnly: Boolean) :
    PropertyState
