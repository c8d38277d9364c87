package unnamed

import ru.talvira.app.model.local.Text

data class Partner(
    val partnerId: Long?,
    val partnerTitle: Text?,
    val partners: List<*>
) : Identifiable {
    /**
     * Validity depends only on partnerId. The title may be null and the list may be empty.
     */
    override val isValid: Boolean
        get() = partnerId != null
}
