/*
 * Binds one FAQ list row for FAQScreen, choosing the layout by the type fixed at construction: 0 a
 * banner, 1 a section, 2 a category, 3 a contacts button, 4 an answer in a WebView, and any other
 * value an answer rendered as HTML text. The untyped invoke arguments are cast to the binding,
 * adapter, position and item classes that type expects, so a mismatched row throws
 * ClassCastException. Nested lists take their adapter from screen.adapterFor. Both answer rows
 * finish through screen.bindAnswer with the row's views, adapter and position.
 */
package unnamed

import android.view.View

import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.faq.FAQScreen

class FaqItemBinder(val screen: FAQScreen, val type: Int) : ItemBinder {
    override fun invoke(binding: Any?, adapter: Any?, position: Any?, item: Any?): Any? {
        when (type) {
            0 -> {
                val bannerBinding = binding as FaqBannerBinding
                val bindingAdapter = adapter as BindingAdapter
                val banner = item as FaqBannerItem
                val footer = bannerBinding.footer
                val image = bannerBinding.image
                val root = bannerBinding.root
                TextViewUtils.setText(bannerBinding.title, banner.title, false)
                val imageSource = banner.image
                // The "LAST" entry hides the image and shows the footer instead.
                if (imageSource == "LAST") {
                    // 64 dp is converted to pixels and rounded, then used as both the top and
                    // bottom padding of the LAST banner.
                    val padding = NumberUtils.round(UiUtils.dpToPx(64))
                    root.setPadding(0, padding, 0, padding)
                    image.visibility = View.GONE
                    footer.visibility = View.VISIBLE
                    // Only the LAST banner gets a click listener. Ordinary banners are made
                    // non-clickable in the other branch.
                    root.setOnClickListener(ClickAction(17, bindingAdapter, screen))
                } else {
                    // Padding, visibility and clickability are set in both branches, because a
                    // recycled row may previously have shown the other kind of banner.
                    root.setPadding(0, 0, 0, 0)
                    image.visibility = View.VISIBLE
                    footer.visibility = View.GONE
                    AppServices.loadImage(ImageLoaders.current(), image, imageSource, 0, 0, null, 16)
                    root.isClickable = false
                }
            }
            1 -> {
                val sectionBinding = binding as FaqSectionBinding
                val section = item as FaqSection
                val recycler = sectionBinding.recycler
                RecyclerViewUtils.prepare(recycler)
                RecyclerViewUtils.configure(recycler)
                val sectionAdapter = screen.adapterFor(section)
                // The adapter is assigned only when it differs, so rebinding the same row does not
                // replace the nested list's adapter.
                if (recycler.adapter != sectionAdapter) {
                    recycler.adapter = sectionAdapter
                }
            }
            2 -> {
                val categoryBinding = binding as FaqCategoryBinding
                val category = item as FaqCategory
                val recycler = categoryBinding.recycler
                RecyclerViewUtils.prepare(recycler)
                RecyclerViewUtils.configure(recycler)
                val header = categoryBinding.header.root
                header.visibility = if (category.headerVisible) View.VISIBLE else View.GONE
                val categoryAdapter = screen.adapterFor(category)
                if (recycler.adapter != categoryAdapter) {
                    recycler.adapter = categoryAdapter
                }
            }
            3 -> {
                val contactsBinding = binding as FaqContactsBinding
                // The cast only checks the item's type; the contacts row binds no item data, just
                // the button listener.
                item as FaqContactsItem
                contactsBinding.button.setOnClickListener(FaqClickListener(screen, 0))
            }
            4 -> {
                val webBinding = binding as FaqWebAnswerBinding
                val bindingAdapter = adapter as BindingAdapter
                // The position is needed as an Int because bindAnswer receives it together with
                // the adapter.
                val itemPosition = position as Int
                val answer = item as FaqAnswerItem
                val webView = webBinding.webView
                val settings = webView.settings
                // The WebView settings are applied before loadHtml, so the content loads with
                // JavaScript, geolocation and zoom off and with images and DOM storage on.
                settings.setGeolocationEnabled(false)
                settings.javaScriptEnabled = false
                settings.setSupportZoom(false)
                settings.loadsImagesAutomatically = true
                settings.domStorageEnabled = true
                val content = answer.faq.content
                AppScreen.loadHtml(screen, webView, content, 6)
                webView.setBackgroundResource(android.R.color.transparent)
                screen.bindAnswer(
                    answer, webBinding.root, webBinding.title, webBinding.icon, webBinding.content,
                    bindingAdapter, itemPosition
                )
            }
            else -> {
                val textBinding = binding as FaqTextAnswerBinding
                val bindingAdapter = adapter as BindingAdapter
                val itemPosition = position as Int
                val answer = item as FaqAnswerItem
                val contentView = textBinding.content
                val content = answer.faq.content
                // Null or blank content is assigned as-is. Non-blank content is parsed as HTML,
                // with an image getter tied to this TextView, and surrounding whitespace is
                // trimmed.
                if (!content.isNullOrBlank()) {
                    contentView.text = UiUtils.fromHtml(content, HtmlImageGetter(contentView.context, contentView)).trim()
                } else {
                    contentView.text = content
                }
                screen.bindAnswer(
                    answer, textBinding.root, textBinding.title, textBinding.icon, contentView,
                    bindingAdapter, itemPosition
                )
            }
        }
        return Unit
    }
}
