package unnamed

import ru.talvira.app.screens.catalog.AddAReviewScreen

/** The review form's lazy parts; [kind] 0: the images adapter. */
class ReviewScreenFactory<T>(
    private val screen: AddAReviewScreen<*>,
    private val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ReviewImagesAdapter(screen)
        else -> throw IllegalArgumentException("kind $kind")
    } as T
}
