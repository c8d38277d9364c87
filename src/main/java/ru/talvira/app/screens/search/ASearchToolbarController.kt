package ru.talvira.app.screens.search

import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.talvira.app.App
import unnamed.AvailableInfo.InCityTitle
import ru.talvira.app.databinding.WidgetSearchProductToolbarInverseBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.view.CartAction
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ICartDataAware
import ru.talvira.app.screens.ScreenGroup

/**
 * Скомбинированный контроллер тулбара с поисковой строкой для элементов, поддерживающих поиск.
 *
 * Поисковую строку инициируем с помощью [bind], предоставив тулбар.
 *
 * Следовать следующему сценарию работы
 * 1) Инициализировать связь с [AppScreen] при помощи [attach]
 * 2) Привязать [bind] к нужному макету
 */
abstract class ASearchToolbarController(
    private val searchScreenBuilder: (query: String?) -> TargetScreen = { buildSearchTarget(it) },
    private val scanScreenTarget: TargetScreen = TargetScreen.ProductScan,
) : ICartDataAware {
    /** Текущий [AppScreen]-родитель, предоставивший тулбар. */
    protected lateinit var screen: AppScreen<*>

    // True while the watcher is registered. setQuery uses it to detach the watcher around
    // programmatic text changes.
    private var watching = false

    /** Кнопка назад. */
    private lateinit var buttonBack: View

    /** Поле для ввода запроса. */
    lateinit var searchQuery: EditText
        private set

    /** Кнопка перехода к сканированию кода ([scanScreenTarget]). */
    private lateinit var inputBarcode: View

    /** Кнопка сброса для [searchQuery]. */
    private lateinit var clearText: View

    /** Кнопка запуска поиска для [searchQuery]. */
    private lateinit var buttonSearch: View

    protected abstract fun getTextWatcher(): TextWatcher

    /** Обновить подсказку в поле поиска. */
    private fun updateHint() {
        searchQuery.hint = App.localData.cartContext.buildText(InCityTitle).getText(searchQuery.context)
    }

    protected open fun openSearch() {
        screen.navigateTo(searchScreenBuilder(null), null)
    }

    /** Запросить фокус для строки поиска. */
    fun focusSearchField() = searchQuery.requestFocus()

    /** Задать текущий текст в поле поиска. */
    open fun setQuery(query: String) {
        // Without this, setText would trigger the watcher as if the user had typed. Removal
        // matches the registered listener, so getTextWatcher must return the same instance each
        // time.
        if (watching) searchQuery.removeTextChangedListener(getTextWatcher())
        searchQuery.run {
            setText(query)
            setSelection(query.length)
        }
        if (watching) searchQuery.addTextChangedListener(getTextWatcher())

        updateButtons()
    }

    /**
     * Переключить кнопочки поиска - либо ввод элемента, либо сброс.
     */
    protected fun updateButtons() {
        // Whitespace-only text counts as empty. When empty, the scan button shows and the clear
        // button hides. Otherwise it is the reverse.
        val empty = searchQuery.text.isNullOrBlank()
        inputBarcode.isVisible = empty
        clearText.isGone = empty
    }

    override fun onCartDataChanged(action: CartAction) {
        // Any cart change refreshes only the hint, because the hint text comes from the cart
        // context state.
        updateHint()
    }

    /** Получить запрос в текущем вводе. */
    fun getQuery(): String = searchQuery.text?.toString().orEmpty()

    protected fun getSearchScreenBuilder(): (query: String?) -> TargetScreen = searchScreenBuilder

    /**
     * Привязать к предоставленному тулбару.
     *
     * @param buttonBack View кнопки назад.
     * @param searchQuery Поле ввода для запроса
     * @param inputBarcode Кнопка сканирования
     * @param clearText Кнопка сброса текста
     * @param buttonSearch Кнопка поиска
     * @param onBackClick Колбек при нажатии назад. Если null - не будет показана кнопка назад.
     * @param focusable `true` или `false`, если поле для ввода запроса фокусируемое и нет.
     */
    open fun bind(
        buttonBack: View,
        searchQuery: EditText,
        inputBarcode: View,
        clearText: View,
        buttonSearch: View,
        onBackClick: (() -> Unit)?,
        focusable: Boolean,
    ) {
        // The views must be stored before updateHint and updateButtons read them. attach must come
        // first, because updateHint reads screen.
        this.buttonBack = buttonBack
        this.searchQuery = searchQuery
        this.inputBarcode = inputBarcode
        this.clearText = clearText
        this.buttonSearch = buttonSearch

        if (onBackClick == null) {
            buttonBack.isGone = true
        } else {
            buttonBack.setOnClickListener { onBackClick() }
        }

        inputBarcode.setOnClickListener {
            screen.logEvent("barcode tap")
            screen.navigateTo(scanScreenTarget, null)
        }

        // When not focusable, focus never arrives and only the click opens search. The default
        // openSearch and onFocusChanged both open search with a null query.
        searchQuery.isFocusable = focusable
        searchQuery.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onFocusChanged(searchQuery, hasFocus)
        }
        searchQuery.setOnClickListener {
            screen.logEvent("Search tap")
            openSearch()
        }

        clearText.setOnClickListener {
            screen.logEvent("reset search")
            clearQuery()
        }

        updateHint()
        updateButtons()
    }

    open fun bindBinding(
        binding: WidgetSearchProductToolbarInverseBinding,
        onBackClick: (() -> Unit)? = null,
    ) {
        // Always binds a non-focusable field. The back button is hidden unless onBackClick is
        // given.
        bind(
            buttonBack = binding.backButton.root,
            searchQuery = binding.searchInput,
            inputBarcode = binding.trailingIcon,
            clearText = binding.clearIcon,
            buttonSearch = binding.leftIcon,
            onBackClick = onBackClick,
            focusable = false,
        )
    }

    /** Привязать поисковую строку к текущему [screen]. */
    fun attach(screen: AppScreen<*>) {
        this.screen = screen
    }

    open fun clearQuery() {
        setQuery("")
    }

    /** Переопределить поведение при фокусе на поиске. */
    protected open fun onFocusChanged(editor: EditText, hasFocus: Boolean) {
        // Losing focus does nothing. Gaining it opens search with no query.
        if (hasFocus) {
            screen.navigateTo(searchScreenBuilder(null), null)
        }
    }

    open fun stopWatching() {
        // Cleared before removal, so setQuery does not re-add the watcher.
        watching = false
        searchQuery.removeTextChangedListener(getTextWatcher())
    }

    open fun startWatching() {
        updateHint()
        // Each call registers the watcher again, so pair it with stopWatching.
        searchQuery.addTextChangedListener(getTextWatcher())
        watching = true
    }

    companion object {
        /**
         * The default search target always opens in the Catalog group.
         */
        private fun buildSearchTarget(query: String?) = TargetScreen.Search(ScreenGroup.Catalog, query)
    }
}
