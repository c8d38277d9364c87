/*
 * Renders the row types of the reminder search screen. Each instance's kind picks one branch,
 * which casts the (binding, adapter, position, data) arguments to that row's types, fills the
 * views and attaches click listeners that call back into the screen. Kinds 0 and 1 build nested
 * lists whose items are rendered by new instances of kinds 6 and 5, so one renderer creates others
 * for its child rows. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import kotlin.Unit;

import ru.talvira.api.model.ApiPropertyValue;
import ru.talvira.app.App;
import ru.talvira.app.screens.reminder.ReminderSearchScreen;

public final class ReminderRenderer implements QuadFunction {
    public final int kind;
    public final ReminderSearchScreen screen;

    public ReminderRenderer(ReminderSearchScreen reminderSearchScreen, int n) {
        this.kind = n;
        this.screen = reminderSearchScreen;
    }

    @Override
    public final Object invoke(Object binding, Object adapter, Object position, Object data) {
        int kind = this.kind;
        ReminderSearchScreen screen = this.screen;
        // The getClass() calls in each branch are null checks: a null binding, adapter, position
        // or data throws before any view is touched.
        switch (kind) {
            case 0: {
                BlockTitle blockTitle = (BlockTitle) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                SuggestionsTitle suggestions = (SuggestionsTitle) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                blockTitle.getClass();
                presenter.getClass();
                suggestions.getClass();
                TextView caption = blockTitle.caption;
                caption.getContext().getClass();
                // Passing null hides the caption for this block.
                ViewHelpersKt.setTextOrHide(caption, null, true);
                RecyclerView list = blockTitle.list;
                list.setNestedScrollingEnabled(false);
                List items = suggestions.items;
                items.getClass();
                ListDataSource dataSource = new ListDataSource(items);
                // Child items in this block go to the default branch, which renders TagItem data.
                ReminderRenderer renderer = new ReminderRenderer(screen, 6);
                SearchRouteKey key = SearchRouteKey.PRIMARY;
                // One delegate only: every item in the nested list is drawn with a TitleItem
                // binding under the PRIMARY route key.
                ItemDelegate[] delegates = {new RenderRule(key, TitleItem.class, null, renderer)};
                list.setAdapter(new CompositeAdapter(dataSource, delegates));
                // A new Flexbox layout manager is built on each bind, so rebinding replaces the
                // previous layout rather than reusing it.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(list.getContext());
                manager.i1(1);
                manager.h1(0);
                manager.g1(4);
                list.setLayoutManager(manager);
                return Unit.INSTANCE;
            }
            case 1: {
                SearchFrame3 frame = (SearchFrame3) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                SuggestionsSecondaryTitle suggestions = (SuggestionsSecondaryTitle) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                frame.getClass();
                presenter.getClass();
                suggestions.getClass();
                frame.button.setOnClickListener(new ScreenOpenClickListener(screen, 1));
                RecyclerView list = frame.list;
                List items = suggestions.items;
                items.getClass();
                ListDataSource dataSource = new ListDataSource(items);
                // Child items in this block go to kind 5, which renders plain strings.
                ReminderRenderer renderer = new ReminderRenderer(screen, 5);
                SearchRouteKey key = SearchRouteKey.SECONDARY;
                ItemDelegate[] delegates = {new RenderRule(key, TitleItem.class, null, renderer)};
                list.setAdapter(new CompositeAdapter(dataSource, delegates));
                list.setNestedScrollingEnabled(false);
                FlexboxLayoutManager manager = new FlexboxLayoutManager(list.getContext());
                manager.i1(1);
                manager.h1(0);
                manager.g1(4);
                list.setLayoutManager(manager);
                return Unit.INSTANCE;
            }
            case 2: {
                SuggestionItem item = (SuggestionItem) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                SearchQuery searchQuery = (SearchQuery) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                item.getClass();
                presenter.getClass();
                searchQuery.getClass();
                String query = searchQuery.query;
                item.text.setText(query);
                // The same query feeds two listeners. Mode 0 is on the row button and mode 1 on
                // the close button, so the two buttons act differently on one history entry.
                item.button.setOnClickListener(new HistoryClickListener(screen, query, 0));
                item.closeButton.setOnClickListener(new HistoryClickListener(screen, query, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                CardTitleItem card = (CardTitleItem) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                PropertyItem propertyItem = (PropertyItem) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                card.getClass();
                presenter.getClass();
                propertyItem.getClass();
                String query = propertyItem.query;
                ApiPropertyValue property = propertyItem.property;
                card.title.setText(property.getTitle());
                ProductImageLoader loader = App.imageLoader;
                // Property cards load a Thumbnail-size image; the trailing 32 is passed to the
                // loader unchanged.
                ProductImageLoader.loadListing(AppServices.getImageHelper(), card.image, property.getImageInfo(), ImageSize.Thumbnail, null, 32);
                card.actionText.setText(2131951908);
                card.root.setOnClickListener(new ClickDispatchListener(screen, property, query, 16));
                return Unit.INSTANCE;
            }
            case 4: {
                CardTitleItem card = (CardTitleItem) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                ReminderProduct productItem = (ReminderProduct) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                card.getClass();
                presenter.getClass();
                productItem.getClass();
                ReminderProductInfo product = productItem.product;
                card.title.setText(product.title);
                ProductImageLoader loader = App.imageLoader;
                ProductImageLoader.loadListing(AppServices.getImageHelper(), card.image, product.imageInfo, null, null, 60);
                // Shows the product description, or hides the view when setTextOrHide gets no text
                // to show.
                ViewHelpersKt.setTextOrHide(card.actionText, product.description, true);
                card.root.setOnClickListener(new ScreenActionClickListener(10, screen, product));
                return Unit.INSTANCE;
            }
            case 5: {
                TitleItem item = (TitleItem) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                String text = (String) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                item.getClass();
                presenter.getClass();
                text.getClass();
                item.label.setText(text);
                // Tapping a plain text chip passes its text to the history listener in mode 2.
                item.root.setOnClickListener(new HistoryClickListener(screen, text, 2));
                return Unit.INSTANCE;
            }
            // Handles kind 6 and any other kind not listed above, so data here must be a TagItem.
            default: {
                TitleItem item = (TitleItem) binding;
                PresenterAdapter presenter = (PresenterAdapter) adapter;
                ((Integer) position).getClass();
                TagItem tag = (TagItem) data;
                PropertyRef[] properties = ReminderSearchScreen.delegatedProperties;
                item.getClass();
                presenter.getClass();
                tag.getClass();
                item.label.setText(tag.text);
                item.root.setOnClickListener(new ScreenActionClickListener(11, tag, screen));
                return Unit.INSTANCE;
            }
        }
    }
}
