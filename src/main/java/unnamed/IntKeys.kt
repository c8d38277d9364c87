package unnamed

import java.util.function.ToIntFunction
import ru.talvira.api.model.ApiMapPartner

/** Int sort key of AMapScreen's partner list: a partner's pharmacy count. */
class IntKeys(private val kind: Int) : ToIntFunction<ApiMapPartner> {
    override fun applyAsInt(partner: ApiMapPartner): Int = partner.pharmacyCount
}
