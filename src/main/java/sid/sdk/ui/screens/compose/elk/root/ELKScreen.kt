/*
 * Renders the ELK root screen from the state of an ELKViewModel that is fetched from the SID Koin
 * root scope and keyed by the screen link. On first composition the screen sends InitAction with a
 * default MAIN_SCREEN root. It then watches the state flow and shows one of three things: an error
 * widget, a progress indicator or the widget list. Two delayed effects report error and
 * filled-content transitions back to the ViewModel. ShowContent maps each widget model to its
 * composable and passes every click back through a single collector that adds the activity.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import sid.sdk.di.SidKoinContext
import sid.sdk.ui.models.root.Click
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.ELKRootTypes
import sid.sdk.ui.screens.compose.components.PreviewBackground
import sid.sdk.ui.screens.compose.components.ProgressIndicator
import sid.sdk.ui.screens.compose.elk.widgets.ErrorWidget
import sid.sdk.ui.screens.compose.elk.widgets.ListSectionWidget
import sid.sdk.ui.screens.compose.elk.widgets.NoScrollSectionWidget
import sid.sdk.ui.screens.compose.elk.widgets.PhoneBlockWidget
import sid.sdk.ui.screens.compose.elk.widgets.ScrollSectionWidget
import sid.sdk.ui.screens.compose.elk.widgets.UserInfoMiniWidget
import sid.sdk.ui.screens.compose.elk.widgets.UserInfoWidget
import sid.sdk.ui.screens.compose.utils.extensions.getPrimaryColor
import sid.sdk.ui.screens.compose.utils.extensions.getSecondaryColor
import sid.sdk.ui.screens.compose.utils.extensions.getThemeColorOrDefault
import sid.sdk.ui.theme.Dimens
import sid.sdk.ui.theme.textPrimary
import sid.sdk.ui.theme.textSecondary

/**
 * Корневой компонент. Загружает данные и показывает загрузку, ошибку или содержимое экрана.
 *
 * @param activity передаётся в обработку кликов.
 * @param link ссылка экрана; её хэш используется как ключ ViewModel.
 */
@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    link: String? = null,
) {
    // Holds a fixed default root that is only read here. It is the InitAction payload and the
    // fallback shown until the state's content is an ELKData.Root.
    val rootState = remember {
        mutableStateOf(ELKData.Root(link = "!ITS_ELK_ROOT_SCREEN!", type = ELKRootTypes.MAIN_SCREEN))
    }

    // ViewModel берётся из Koin-контекста SID, который должен быть инициализирован заранее
    val homeScreenViewModel = koinViewModel<ELKViewModel>(
        key = "${link.orEmpty().hashCode()}",
        scope = SidKoinContext.koinApp?.koin?.scopeRegistry?.rootScope
            ?: throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    )

    // Keyed on the ViewModel instance, so InitAction is sent once per ViewModel rather than on
    // every recomposition; another link gives another key and so another init.
    LaunchedEffect(homeScreenViewModel) {
        homeScreenViewModel.onAction(InitAction(rootState.value))
    }

    // Collecting the state flow makes every new ViewModel state recompose this function, and the
    // flags below are recomputed from it.
    val homeState by homeScreenViewModel.state.collectAsState()

    // The theme, primary and secondary colours are derived from the current state's property on
    // each recomposition and handed down to the widgets.
    val property = homeState.property
    val partnerColor = property.getThemeColorOrDefault()
    val primaryColor = property.getPrimaryColor()
    val secondaryColor = property.getSecondaryColor()
    // Every widget click goes through this one lambda, which adds the activity before forwarding
    // HandleClick to the ViewModel.
    val clickCollector = { item: ELKData, click: Click? ->
        homeScreenViewModel.onAction(HandleClick(item, click, activity))
    }

    // If the content is missing or is not a Root, the default root is used, so the flags below
    // always have a Root to check.
    val elkData: ELKData.Root = ((homeState.content as? ELKData.Root) ?: rootState.value)
    // Error wins over loading. For example, isLoading = true with isError = true gives showLoading
    // = false.
    val showLoading = homeState.isLoading && !homeState.isError
    val showContent = elkData.isFill() && !homeState.isError
    val showError = homeState.isError

    // The 300 ms delay debounces this effect: if showError flips again first, the coroutine is
    // cancelled. The block captures property and elkData as they were when the effect started.
    // With showError false it only waits and does nothing.
    LaunchedEffect(showError) {
        delay(300)
        if (showError && property.showErrorScreen) {
            homeScreenViewModel.onAction(DataWasReceivedAction(elkData))
        } else if (showError && !property.showErrorScreen) {
            homeScreenViewModel.onAction(DataStartedLoadingOverlayAction(elkData))
        }
    }

    // Restarts whenever content or loading changes, and waits 300 ms for the state to settle. For
    // example, if loading turns false and then true again within 300 ms, no AutoScrollFilledAction
    // is sent. Note that it sends the default root, not elkData.
    LaunchedEffect(showContent, homeState.content, homeState.isLoading) {
        delay(300)
        if (showContent && !homeState.isLoading) {
            homeScreenViewModel.onAction(AutoScrollFilledAction(rootState.value))
        }
    }

    when {
        // Branch order sets priority: error, then loading, then content. When showErrorScreen is
        // false, nothing is drawn during an error.
        showError -> if (property.showErrorScreen) {
            ErrorWidget(property.themeColor, modifier) {
                homeScreenViewModel.onAction(RetryAction(elkData))
            }
        }

        // With isLoading true, the spinner replaces the content even when the previous content is
        // still filled.
        showLoading -> ProgressIndicator(color = partnerColor, size = Dimens.progressSize)

        showContent -> ShowContent(modifier, elkData, partnerColor, primaryColor, secondaryColor, clickCollector)
    }
}

/**
 * Calls ShowContent directly with mock widgets and a no-op click handler, so the preview needs no
 * Koin or ViewModel.
 */
@Preview
@Composable
private fun ELKScreenPreview() {
    PreviewBackground()
    val rootDataMockPreview = listOf(
        ELKData.UserInfoMini(
            name = "ПрофильКлиента О.",
            image = "https://vk.com/sticker/1-6157-512",
            placeholder = "https://vk.com/sticker/1-6157-512",
            initials = "ПО",
            text = "+7 (999) 999-99-99 999-99",
            click = Click()
        ),
        ELKData.UserInfo(
            name = "ПрофильКлиента О.",
            image = "https://vk.com/sticker/1-6157-512",
            placeholder = "https://vk.com/sticker/1-6157-512",
            initials = "ПО",
            text = "+7 (999) 999-99-99 999-99",
            click = Click(),
            hotKeys = listOfHotKeysData
        ),
        ELKData.NoScrollSection(items = listOfInfoCard),
        ELKData.ListSection(items = listOfInfoCardLong),
        ELKData.ListSection(items = listOfItemsDataButtonBlock),
    )

    ShowContent(
        Modifier.verticalScroll(rememberScrollState()),
        ELKData.Root(null, null, widgets = rootDataMockPreview, type = ELKRootTypes.MAIN_SCREEN),
        Color.Green,
        Color.textPrimary(),
        Color.textSecondary(),
        { _, _ -> }
    )
}

/**
 * Static mock data used only by the preview. Some items have a null click and some have Click(),
 * so both states are rendered.
 */
private val listOfHotKeysData = listOf(
    ELKData.HotKey(
        text = "Недвижимость",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        text = "Оплата",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        text = "Избранное",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        text = "Корзина",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    )
)

private val listOfInfoCard = listOf(
    ELKData.InfoCard(
        image = "https://vk.com/sticker/1-6157-512",
        text = "СберПрайм+",
        label = "Активна",
        click = null
    ),
    ELKData.InfoCard(
        image = "https://vk.com/sticker/1-6157-512",
        text = "СберСпасибо",
        label = "12345",
        click = Click()
    )
)

private val listOfInfoCardLong = listOf(
    ELKData.InfoCardLong(
        image = "https://vk.com/sticker/1-6157-512",
        text = "СберПрайм+",
        label = "Активна",
        isActive = false,
        click = null
    ),
    ELKData.InfoCardLong(
        image = "https://vk.com/sticker/1-6157-512",
        text = "СберСпасибо",
        label = "Очень длинное описание",
        click = Click()
    ),
    ELKData.InfoCardLong(
        image = "https://vk.com/sticker/1-6157-512",
        text = "СберСпасибо",
        label = "12345",
        click = Click()
    )
)

private val listOfItemsDataButtonBlock = listOf(
    ELKData.ItemDataButtonBlock("+7 (999) 999-99-99", "https://vk.com/sticker/1-6157-512", click = null),
    ELKData.ItemDataButtonBlock("+7 (999) 999-999-99-99", "https://vk.com/sticker/1-6157-512", click = null),
    ELKData.ItemDataButtonBlock(
        "+7 (999) 999-999-99-99",
        "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.ItemDataButtonBlock(
        "some@email.net",
        "https://vk.com/sticker/1-6157-512",
        click = Click()
    )
)

/**
 * Lays out root.widgets top to bottom in list order, with a spacer before the first widget and
 * after each one.
 */
@Composable
private fun ShowContent(
    modifier: Modifier,
    root: ELKData.Root,
    partnerColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    clickCollector: (item: ELKData, click: Click?) -> Unit
) {
    val rootDataMock = root.widgets

    // wrapContentHeight relaxes the minimum height set by fillMaxSize, so the column takes the
    // height of its content inside the full-size bounds.
    Column(modifier = modifier.fillMaxSize().wrapContentHeight(unbounded = false)) {
        // Padding on a Spacer adds to its size on every side, so each gap is twice
        // Dimens.spacerSize tall.
        Spacer(Modifier.padding(Dimens.spacerSize))

        // ScrollSection is the only widget drawn without horizontal padding. Root and unknown
        // types draw nothing but still get the trailing spacer, so they add an empty gap.
        rootDataMock.forEach { data ->
            when (data) {
                is ELKData.UserInfo -> UserInfoWidget(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.UserInfoMini -> UserInfoMiniWidget(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.PhoneBlock -> PhoneBlockWidget(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.ListSection -> ListSectionWidget(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    clickCollector = clickCollector
                )

                is ELKData.NoScrollSection -> NoScrollSectionWidget(
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.ScrollSection -> ScrollSectionWidget(
                    modifier = Modifier,
                    item = data,
                    partnerColorFor9Slice = partnerColor,
                    clickCollector = clickCollector
                )

                is ELKData.Root -> Unit

                else -> {}
            }

            Spacer(Modifier.padding(Dimens.spacerSize))
        }
    }
}
