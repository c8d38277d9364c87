package unnamed

import ru.talvira.app.dialog.announce.AnnounceId

/**
 * The fixed type argument is kept in the generic superclass, so it survives erasure.
 */
class AnnounceIdTypeToken : ddb<AnnounceId>()
