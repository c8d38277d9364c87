package unnamed

import ru.talvira.app.databinding.WidgetLoadingBinding

/** The row layouts of the map screen's pharmacy list (AMapScreen). */
object Inflaters {
    @JvmField val pharmacyList = MapOfferItemBinding::class.java
    @JvmField val sortHeader = MapTextRowBinding::class.java
    @JvmField val loading = WidgetLoadingBinding::class.java
    @JvmField val emptyList = MapTextRowBinding::class.java
}
