package unnamed

import java.util.function.Function
import ru.talvira.api.model.ApiMapPartner

/** Last sort key of AMapScreen's partner list: the title. */
class ComparableKeys(private val kind: Int) : Function<ApiMapPartner, String> {
    override fun apply(partner: ApiMapPartner): String = partner.title
}
