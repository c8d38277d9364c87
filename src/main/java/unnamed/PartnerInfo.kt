package unnamed

import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.model.local.Text

/** The map's pharmacy-network chip: the chosen network (none = all) and the networks on offer. */
data class PartnerInfo(val partnerId: Long?, val partnerTitle: Text?, val partners: List<ApiMapPartner>)
