package unnamed

import ru.talvira.app.model.storable.GalleryItem

/**
 * Fixes ddb's type argument to List<GalleryItem> and adds no members.
 */
class GalleryItemListTypeToken : ddb<List<GalleryItem>>()
