package sid.sdk.init

import org.koin.generated.DefaultKy.PictureCache

/**
 * Достаём изображение из кэша по URL.
 */
internal suspend fun picture(url: String) = PictureCache.getPicture(url)
