package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import sid.sdk.auth.R

/**
 * Аватар пользователя: изображение по ссылке поверх подложки; пока оно не загружено,
 * показываются инициалы или иконка-плейсхолдер.
 *
 * @param avatarUrl Адрес изображения
 * @param modifier Модификатор
 * @param size Размер аватара
 * @param contentDescription Описание для изображения
 * @param cornerRadius Радиус скругления углов
 * @param contentScale Масштабирование изображения
 * @param alpha Прозрачность изображения
 * @param colorFilter Цветовой фильтр изображения
 * @param accentColor Цвет иконки, инициалов и подложки
 * @param initials Инициалы (показываются вместо иконки до загрузки изображения)
 */
@Composable
fun UserAvatar(
    avatarUrl: String,
    modifier: Modifier = Modifier,
    size: Dp = SidDimens.avatarSize,
    contentDescription: String? = null,
    cornerRadius: Dp = SidDimens.avatarCornerRadius,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    accentColor: Color = Color.avatarTint,
    initials: String? = null,
) {
    // This survives recomposition and is keyed on avatarUrl. A new URL resets it, so the
    // fallback shows while the new image loads.
    val isLoaded = remember(avatarUrl) { mutableStateOf(false) }

    // Контейнер аватара
    Box(
        modifier = modifier
            .width(size)
            .height(size)
            .clip(RoundedCornerShape(cornerRadius)),
    ) {
        // Подложка
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(if (isDarkTheme()) 0xFF333333 else 0xFFFFFFFF))
                .background(accentColor.copy(alpha = 0.2f))
        )
        // There is no branch for a loaded image. Once onSuccess sets the flag, both fallbacks
        // leave composition. The network image is drawn after this block, so it sits on top of the
        // backing.
        when {

            // Нет инициалов и изображение не загружено - показываем плейсхолдер
            initials == null && !isLoaded.value -> {
                // wrapContentSize after fillMaxSize keeps the icon at its own size, centred,
                // instead of stretching it to the avatar.
                Image(
                    painter = painterResource(R.drawable.ic_sid_user_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize()
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(accentColor),
                )
            }
            // Изображение не загружено - показываем инициалы
            initials != null && !isLoaded.value -> {
                // Any non-null initials replace the icon until the image loads.
                AvatarInitials(
                    initials,
                    Modifier.align(Alignment.Center),
                    accentColor,
                )
            }
        }
        // Загружаем изображение из сети
        ImageLoading.showAsyncImage(
            model = avatarUrl,
            contentDescription = contentDescription,
            modifier = Modifier
                .width(size)
                .height(size),
            onSuccess = { isLoaded.value = true },
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
