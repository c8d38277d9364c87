/*
 * A partner entry that counts as valid only when it has a partner id.
 */
package unnamed

import ru.talvira.app.model.local.Text
import unnamed.Identifiable3 as Identifiable

data class Partner(
    val partnerId: Long?,
    val partnerTitle: Text?,
    val partners: List<*>
) : Identifiable {
    override fun isValid(): Boolean = partnerId != null
}
