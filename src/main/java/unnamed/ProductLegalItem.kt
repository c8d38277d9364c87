package unnamed

import ru.talvira.api.model.ApiProductLegalInfo
import ru.talvira.app.model.local.Text

/** A feed entry that can carry an advertiser's legal info under its title and subtitle. */
interface ProductLegalItem {
    val title: Text?
    val subtitle: Text?
    val legalInfo: ApiProductLegalInfo?
}
