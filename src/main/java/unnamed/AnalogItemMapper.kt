package unnamed

import ru.talvira.api.model.ApiCartAnalogItem

abstract class AnalogItemMapper {
    abstract fun compareItems(context: MapperContext, item1: MapperItem, item2: MapperItem): Boolean
    abstract fun equalValues(context: MapperContext, value1: Any?, value2: Any?): Boolean
    abstract fun compareKeys(context: MapperContext, key1: MapperKey, key2: MapperKey): Boolean
    abstract fun setOwner(key: MapperKey, owner: MapperKey)
    abstract fun bindThread(key: MapperKey, thread: Thread)

    companion object {
        // Any analogType other than "available" or "cheap" maps to None.
        @JvmStatic
        fun ApiCartAnalogItem.toAnalogType() = when (analogType) {
            "available" -> AnalogType.Available
            "cheap" -> AnalogType.Cheap
            else -> AnalogType.None
        }
    }
}
