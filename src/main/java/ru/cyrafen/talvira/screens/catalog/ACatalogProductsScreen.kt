package ru.cyrafen.talvira.screens.catalog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KProperty0
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ApiEntity
import ru.cyrafen.talvira.model.BotMenuItem
import ru.cyrafen.talvira.model.ProductFilter
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.model.SearchFilter
import ru.cyrafen.talvira.model.SearchFilterStatistics
import ru.cyrafen.talvira.model.SortVariant
import ru.cyrafen.talvira.screens.AProductListScreen
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.makeChildVisible
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.setEnableElSm
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

/**
 * Родительский экран для экранов списка товаров с фильтром
 */
abstract class ACatalogProductsScreen(
        name: String? = null,
        groupName: ScreenGroup? = null
) : AProductListScreen(name = name, screenGroup = groupName) {


    protected abstract val title: String

    // Компоненты экрана с фильтром
    private lateinit var filterLayer: View // местоположение затемнения и контейнера с фильтрами
    private lateinit var filterButton: View // местоположение кнопки вызова функции фильтрации
    private lateinit var filterMark: View // точки обозначения активного фильтра в главном меню и в списке товаров
    private lateinit var filterButtonMark: View // точка обозначения активности фильтра на кнопке в списке товаров
    private lateinit var filterApply: View // кнопка применения фильтра
    private lateinit var filterReset: View // кнопка сброса фильтра
    private lateinit var filterElementsBlock: View // блок, содержащий все элементы фильтра
    private var filterBottomSheet: BottomSheetBehavior<LinearLayout>? = null // боттомшит

    // Текущие параметры фильтра
    val filter = ProductFilter()

    // Адаптеры для вывода различных списков в фильтрах
    private val loadingEntry = ApiEntity(-1, "Загрузка...")
    /**
     * Both adapters start with a single "Загрузка..." entry until the statistics arrive.
     */
    private val filterCategoryAdapter = initFilterAdapter(filter::categoryIds)
    private val filterMainPropertyAdapter = initFilterAdapter(filter::mainPropertyIds)

    // Группа товаров из отдельной категории фильтра "Свойства"
    private class ViewBlock(val mainView: View, val adapter: SimpleRecyclerViewAdapter<ApiEntity>) {

        // Заполнить блок данными (значение null или пустой список позволят скрыть блок с товарами)
        fun setData(newData: List<ApiEntity>?) {
            // Both null and an empty list hide the block and leave the adapter's old data in
            // place.
            val show = newData?.isNotEmpty() ?: false
            mainView.show(show)
            if (show) {
                adapter.data = newData!!
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Блоки групп свойств по идентификатору свойства
    private val filterPropertiesBlocks = hashMapOf<Long, ViewBlock>()

    // Позволяет избежать отображения фильтра, если данных недостаточно
    private var filterIsEmpty = false


    override fun onBackPressed(): Boolean {
        // Закрыть меню фильтра, если оно открыто вместо перехода на предыдущий экран
        if (filterBottomSheet?.state == BottomSheetBehavior.STATE_HIDDEN) return super.onBackPressed()
        hideFilterLayer()
        return true
    }

    /**
     * initFilterView must run before setupList, because it assigns the lateinit views that loading
     * and paging use.
     */
    override fun createView() = inflate(requireActivity(), R.layout.screen_catalog_products).apply {
        childOnClickListener(R.id.back_button) { goBack() }
        initFilterView(this)
        findViewById<TextView>(R.id.catalog_title)?.text = title
        setupList(this)
    }

    // Получить данные запроса для текущего типа экрана
    protected abstract fun getSearchFilter(filter: ProductFilter = this.filter): SearchFilter

    @SuppressLint("NewApi")
    fun initFilterView(view: View): View {

        // Блок с переменными самого блока фильтра для товаров и аптек

        filterLayer = view.findViewById<View>(R.id.trades_filter_layer)?.apply {
            // The empty listener consumes taps so they do not reach the product list under the
            // overlay.
            setOnClickListener { /* Отключить переход по нажатию на затемнение */ }
        }!!

        view.findViewById<LinearLayout?>(R.id.filter_controls)?.apply {
            BottomSheetBehavior.from<LinearLayout>(this).apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    @SuppressLint("SyntheticAccessor")
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    @SuppressLint("SyntheticAccessor")
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // При перемещении вниз окно пропадает
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) hideFilterLayer()
                        // При изменении высоты список сбрасывает до начала для корректного расчёта видимости тени
                        else if (newState == BottomSheetBehavior.STATE_COLLAPSED) filterElementsBlock.scrollTo(0, 0)
                    }
                })
                filterBottomSheet = this
            }
            // WRAP_CONTENT lets the sheet size itself to the filter elements.
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }

        view.findViewById<View>(R.id.shadow_padding_layer)?.run {
            if (Build.VERSION.SDK_INT >= 21) requireActivity().run {
                // Увеличить отступ и высоту панели на высоту строки состояния
                val statusBarHeight = Rect().apply { window.decorView.getWindowVisibleDisplayFrame(this) }.top
                layoutParams = layoutParams.apply { height += statusBarHeight }
                filterBottomSheet?.run { peekHeight += statusBarHeight }
            }
            setOnClickListener { hideFilterLayer() } // Переход по нему равнозначен скрыванию панели
        }

        view.childOnClickListener(R.id.filter_shadow_layer) { hideFilterLayer() }
        // Нажатия на саму панель фильтра перехватываются и ничего не делают
        view.childOnClickListener(R.id.filter_controls) { }

        filterMark = view.findViewById<View>(R.id.filter_button_mark)?.apply {
            show(filter.isSet())
        }!!

        filterButton = view.findViewById<View>(R.id.filter_button)?.apply {
            setOnClickListener {
                // Повторное открытие фильтра
                getMainUI()?.setMenuItem(BotMenuItem.None, false)
                filterLayer.makeVisible()
                // The sheet reopens in the collapsed state, and its statistics are refetched for
                // the current filter.
                filterBottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                loadFilterData()
            }
        }!!

        filterButtonMark = view.findViewById<View>(R.id.filter_button_mark)!!

        filterApply = view.findViewById<View>(R.id.filter_control_apply)?.apply {
            setOnClickListener { hideFilterLayer() }
            this.setEnableElSm(true)
        }!!

        // After a reset, both the product list and the filter statistics are reloaded from page 0.
        filterReset = view.childOnClickListener(R.id.filter_control_reset) {
            filter.reset()
            reloadData()
            loadFilterData(view)
        }!!

        val scrollTopShadow = view.findViewById<View>(R.id.scroll_top_shadow)!!
        filterElementsBlock = view.findViewById<NestedScrollView?>(R.id.filter_scroll_view)?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("SyntheticAccessor")
                override fun onGlobalLayout() {
                    // Отображение тени в верхней части списка в зависимости от его длины
                    scrollTopShadow.show(measuredHeight - getChildAt(0).height < 0)
                }
            })
        }!!

        // Блок содержания всех выпадающих фильтров

        view.findViewById<RecyclerView?>(R.id.filter_category_list)?.adapter = filterCategoryAdapter
        view.findViewById<RecyclerView?>(R.id.filter_main_property_list)?.adapter = filterMainPropertyAdapter

        // Фильтр сортировки каталога по цене
        view.childOnClickListener(R.id.filter_sort_price_asc) {
            // Tapping the active price sort again clears sorting. Both buttons write the same
            // fields, so at most one of them can be active. The other button's state is synced in
            // loadFilterData via applyFilter.
            if ((filter.sortingIsAsc == true) && (filter.sorting == SortVariant.Price)) {
                filter.sorting = null
                filter.sortingIsAsc = null
                it.isActivated = false
            } else {
                filter.sorting = SortVariant.Price
                filter.sortingIsAsc = true
                it.isActivated = true
            }
            applyFilter()
        }
        view.childOnClickListener(R.id.filter_sort_price_desc) {
            if ((filter.sortingIsAsc == false) && (filter.sorting == SortVariant.Price)) {
                filter.sorting = null
                filter.sortingIsAsc = null
                it.isActivated = false
            } else {
                filter.sorting = SortVariant.Price
                filter.sortingIsAsc = false
                it.isActivated = true
            }
            applyFilter()
        }

        // Загрузка элементов фильтра с сервера
        loadFilterData(view)

        return view
    }

    private fun hideFilterLayer() {
        // Возвращение к стандартному меню
        getMainUI()?.setMenuItem(getBotMenuItem(), getNeedBottomShadow())
        // Убирать слой фильтра
        filterLayer.makeGone()
        // Убирать боттомшит с фильтрами
        filterBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Загрузка страницы списка товаров
     */
    protected abstract suspend fun requestData(page: Int): ArrayList<ProductInfo>?

    /**
     * При повторном посещении данные должны презагружаться с учётом новых данных в фильтре
     */
    override fun onResume() {
        super.onResume()
        reloadData()
        // Пока панель фильтра открыта, нижнее меню не выделяется
        val bottomSheet = filterBottomSheet
        // After returning to the screen with the sheet still open, the bottom menu highlight must
        // be suppressed again.
        if (bottomSheet != null && bottomSheet.state != BottomSheetBehavior.STATE_HIDDEN)
            getMainUI()?.setMenuItem(BotMenuItem.None, false)
    }

    private fun applyFilter() {
        // Применить фильтр немедленно
        reloadData()
        loadFilterData()
    }

    private fun reloadData() {
        // Loading page 0 replaces the list, so every filter change restarts paging.
        loadPage(view, 0)
        filterMark.show(filter.isSet())
    }

    override fun onPause() {
        super.onPause()
        // Убить таймер под сбросе экрана для предотвращения ошибок
        searchHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Задание адаптера для списка
     */
    private fun setupList(view: View?) {
        // Подгрузка следующей страницы при прокрутке до конца списка
        view?.findViewById<RecyclerView>(R.id.catalog_list)?.apply {
            adapter = getProductListAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                @SuppressLint("SyntheticAccessor")
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val lm = (recyclerView.layoutManager as LinearLayoutManager)
                    val firstVisibleItem = lm.findFirstVisibleItemPosition()
                    // A page shorter than PAGE_SIZE means the server has no more items, so paging
                    // stops. Otherwise the next page index is loaded / PAGE_SIZE: with 60 items
                    // loaded the request is for page 2. With 45 items loaded, 45 % 30 != 0, so
                    // nothing more is requested. An empty list passes this check but fails the
                    // itemCount >= PAGE_SIZE check below.
                    val fullPagesLoaded = (loaded % PAGE_SIZE == 0)
                    if ((!loading) &&
                            fullPagesLoaded &&
                            (lm.childCount + firstVisibleItem >= lm.itemCount) &&
                            (firstVisibleItem >= 0) &&
                            (lm.itemCount >= PAGE_SIZE)
                    ) loadPage(view, loaded / PAGE_SIZE)
                }
            })
        }
    }

    private fun initFilterAdapter(
            collection: KProperty0<HashSet<Long>>,
            list: List<ApiEntity> = listOf(loadingEntry)
    ) = SimpleRecyclerViewAdapter(list, R.layout.item_filter_category_selector,
            { id },
            { a, view, i, itemData ->
                val categoriesSet = collection.get()
                (view as TextView).run {
                    text = itemData.title
                    // Placeholder entries such as loadingEntry have a negative id and get no click
                    // handler.
                    if (itemData.id >= 0) {
                        // The selection state is captured at bind time. notifyItemChanged rebinds
                        // the row, so the next click sees the toggled state.
                        val active = categoriesSet.contains(itemData.id)
                        isActivated = active
                        setOnClickListener {
                            if (active) categoriesSet.remove(itemData.id) else categoriesSet.add(itemData.id)
                            a.notifyItemChanged(i)
                            applyFilter()
                        }
                    }
                }
            }
    )

    private fun loadFilterData(view: View? = getView()) {
        // Изменение точки отображения заполненности фильтра
        filterButtonMark.show(filter.isSet())

        // Синхронизация индикации выбранных сортировок с самими сортировками
        view?.findViewById<View?>(R.id.filter_sort_price_asc)?.isActivated = filter.sortingIsAsc == true
                && filter.sorting == SortVariant.Price
        view?.findViewById<View?>(R.id.filter_sort_price_desc)?.isActivated = filter.sortingIsAsc == false
                && filter.sorting == SortVariant.Price

        asyncUI {
            // This local shadows the filter property. getSearchFilter() is still built from
            // this.filter through its default argument.
            val filter = App.data.getSearchFilter(getSearchFilter())
            processFilterData(filter.await(), view)
        }
    }

    private fun processFilterData(filterData: SearchFilterStatistics?, view: View?) {
        val properties = filterData?.properties
        val mainProperties = filterData?.mainProperties
        val categories = filterData?.categories

        // A null response counts as not empty, so the button then depends only on the loaded
        // count.
        filterIsEmpty = filterData?.isEmpty() ?: false

        // Отображение кнопки фильтра
        // Когда слишком мало данных для фильтрации, то кнопка прятается
        val filterButtonShow = filter.isSet() || if (filterIsEmpty) false
        else when (loaded) {
            // кнопка показывается, только если загружено больше одного товара
            0 -> false
            1 -> false
            else -> true
        }
        filterButton.show(filterButtonShow)
        filterButtonMark.show(filter.isSet())
        // When the button is hidden, the filter blocks keep their previous contents and
        // visibility.
        if (!filterButtonShow) return

        // Основные свойства
        val showMainPropertyBlock = (mainProperties != null) &&
                (mainProperties.isNotEmpty()) &&
                (mainProperties.size > 1 || filter.mainPropertyIds.contains(mainProperties.single().propertyValueId))
        filterMainPropertyAdapter.data = mainProperties?.map { ApiEntity(it.propertyValueId, it.title) }?.toList() ?: listOf()
        filterMainPropertyAdapter.notifyDataSetChanged()
        view.childShow(R.id.filter_main_property_block, showMainPropertyBlock)

        Log.v("CatalogFilters", "Main properties: total elements = ${mainProperties?.size ?: -1}. Show: $showMainPropertyBlock")

        // Категории
        // Единственная категория показывается, только если она выбрана
        val showCategoryBlock =
                categories?.run {
                    isNotEmpty() && (size > 1 || filter.categoryIds.contains(single().categoryId))
                } ?: false
        filterCategoryAdapter.data = categories?.map { ApiEntity(it.categoryId, it.title) }?.toList() ?: listOf()
        filterCategoryAdapter.notifyDataSetChanged()
        view.childShow(R.id.filter_category_block, showCategoryBlock)

        Log.v("CatalogFilters", "Categories: total elements = ${categories?.size ?: -1}. Show: $showCategoryBlock")

        // Свойства по группам. Структура блоков изменяеться в зависимо от данных в них
        // Загруженные данные поочереди сравниваются с заготовками для вставки,
        // Просчитывается, отображать ли свойства
        view?.findViewById<ViewGroup?>(R.id.filter_properties_block)?.apply {

            // Скрытие всех групп свойств
            repeat(childCount) { index ->
                getChildAt(index).makeGone()
            }

            // Отображение/скрытие и заполнение загруженными данными
            properties.orEmpty().forEach { filterItem ->
                val propertyValuesList = filterItem.values ?: listOf()
                val block = filterItem.propertyId

                // Группа скрывается, если в ней нет значений или единственное значение не выбрано
                val showPropertyBlock = !(propertyValuesList.size <= 1 && (propertyValuesList.isEmpty()
                        || !filter.propertyValueIds.contains(propertyValuesList.single().propertyValueId)))
                Log.v("CatalogFilters", "Properties: total elements = ${propertyValuesList.size}. Show: $showPropertyBlock")

                // Получение элемента и заполнение данными
                val viewBlock: ViewBlock? = filterPropertiesBlocks[block]
                // A group's view is inflated once, the first time it has something to show, and
                // then cached by propertyId. Later it is updated or hidden through
                // ViewBlock.setData.
                if (viewBlock == null) {
                    if (showPropertyBlock) {
                        val propertyAdapter = initFilterAdapter(
                                filter::propertyValueIds,
                                propertyValuesList.map { ApiEntity(it.propertyValueId, it.title) }
                        )
                        // attachToRoot is false so the layout params come from this container. The
                        // view is then added explicitly.
                        inflate(this, R.layout.component_filter_category_block, this, false).apply {
                            findViewById<TextView>(R.id.filter_properties_block_title)?.text = filterItem.title
                            findViewById<RecyclerView>(R.id.filter_property_list)?.adapter = propertyAdapter
                            addView(this)
                        }.also { newView ->
                            filterPropertiesBlocks[block] = ViewBlock(newView, propertyAdapter)
                        }
                    }
                } else {
                    if (showPropertyBlock)
                        viewBlock.setData(propertyValuesList.map { ApiEntity(it.propertyValueId, it.title) })
                    else viewBlock.setData(listOf())
                }
            }
        }
    }

    /**
     * Состояние постраничной загрузки
     */
    private var loading = false
    private var loaded = 0
    private var loadGeneration = 0

    private val PAGE_SIZE = 30

    override var needAnimation = false

    private fun loadPage(rootView: View?, page: Int) {
        loading = true
        val generation = ++loadGeneration

        // Показ заглушки поиска, если загрузка затянулась
        searchHandler.removeCallbacks(showSearchProgressTask)
        // Any pending task is removed first, so repeated loads never stack placeholder tasks. The
        // placeholder appears only if loading is still going after 1000 ms.
        searchHandler.postDelayed(showSearchProgressTask, 1000L)


        // Загрузка данных страницы
        asyncUI {
            val data = requestData(page)
            // Ответ устаревшего запроса (например, для прежнего фильтра) не применяется
            if (generation != loadGeneration) return@asyncUI
            data?.let {
                if (isScreenVisible()) {
                    val adapter = getProductListAdapter()
                    // Later pages are appended. notifyItemRangeInserted starts at the old size:
                    // with 30 items and 30 new ones it reports positions 30..59. Page 0 replaces
                    // the whole list.
                    if (page > 0) {
                        val size = adapter.data.size
                        adapter.data = adapter.data + it
                        adapter.notifyItemRangeInserted(size, it.size)
                    } else {
                        adapter.data = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            loading = false
            searchHandler.removeCallbacks(showSearchProgressTask)
            rootView.makeChildGone(R.id.search_placeholder)
            // The count comes from the adapter rather than the response. If the screen is not
            // visible, the response is dropped and the old count stays.
            loaded = getProductListAdapter().data.size

            // Скрытие, если данных нет вообще, останется вторая кнопка,
            // Если данных меньше или равно 1 страницы, кнопка пропадает
            filterButton.show(filter.isSet() || !filterIsEmpty && loaded > 1)

            // Действие при пустом списке после загрузки
            if (loaded == 0) emptyResultsAction(rootView)
        }
    }

    /**
     * Действие при пустом списке товаров после загрузки
     */
    protected open fun emptyResultsAction(view: View?) {}

    /**
     * The no-argument Handler uses the looper of the thread that constructs the screen.
     */
    private val searchHandler = Handler()

    // Показ заглушки поиска, если загрузка ещё не завершилась

    private val showSearchProgressTask = Runnable {
        if (loading) view.makeChildVisible(R.id.search_placeholder)
    }
}
