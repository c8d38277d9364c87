/*
 * Declares a sealed UI data type whose only variant here, Spacer, can be built with no arguments.
 */
package sid.sdk.ui.models.root

sealed interface ELKData {
    data class Spacer(
        val height: Int = 0,
        val weight: Int = 0,
        val load: String? = null,
        val elementName: String? = null,
        val widgetName: String? = null,
        val widgets: List<*>? = null
    ) : ELKData {
        /**
         * Declared in the class body, so it stays out of the generated equals, hashCode, copy and
         * toString.
         */
        private val typeName: String = "Spacer"

        companion object
    }
}
