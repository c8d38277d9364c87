package unnamed

/**
 * One group of product variants (e.g. dosage, taste, release form); [key] is the group's alias.
 */
data class VariantGroup(
    val title: String,
    val key: String,
    val options: List<VariantValueItem>,
    val displayMode: TitleDisplayMode,
    val isTaste: Boolean,
) {
    fun copyWithMode(mode: TitleDisplayMode) = copy(displayMode = mode)
}
