package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.model.storable.GalleryItem

/**
 * Fixes TypeToken's type argument to List<GalleryItem> and adds no members.
 */
class GalleryItemListTypeToken : TypeToken<List<GalleryItem>>()
