package unnamed

import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.Text

/** A feed entry whose bottom row shows its action label and, for an advert, the legal info button. */
interface ProductLegalItem {
    val title: Text?
    val actionLabel: Text?
    val legalInfo: ApiProductLegalInfo?
}
