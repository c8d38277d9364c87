package unnamed

/**
 * One field of a product's instruction: its title from products.InstructionFields and the
 * product's text for that key (HTML, shown as is).
 */
data class InstructionSection(
    val key: String,
    val title: String,
    val text: String,
)
