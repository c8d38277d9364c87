package unnamed

import ru.talvira.api.model.ApiCartAnalogItem

abstract class AnalogItemMapper {
    // The abstract cas/put members merged in here were a future library's AtomicHelper (library code, nothing here extends it).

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
