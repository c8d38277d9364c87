/*
 * Binds one list item to its row view for one of five screens, chosen by kind. invoke receives the
 * row binding, the adapter, a third argument it never reads and the item. It casts the stored
 * fragment and those arguments to the types that screen uses. It then fills texts and
 * visibilities, installs a click listener that carries the screen and the item or a value derived
 * from it, and returns Unit.INSTANCE. Visibility values 0 and 8 are Android's VISIBLE and GONE.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.talvira.api.model.ApiCategory;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.api.model.ApiReleaseForm;
import ru.talvira.app.App;
import ru.talvira.app.screens.reminder.ReminderOrderProductSelectorScreen;
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen;

public final class BindingAdapterFunction implements QuadFunction {
    /**
     * Values 0 to 3 pick a branch and anything else falls to the options sheet branch. The
     * fragment must be of that branch's screen type, or the cast throws.
     */
    public final int kind;
    public final Fragment fragment;

    public BindingAdapterFunction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                ReleaseFormKeys releaseFormKeys = (ReleaseFormKeys) fragment;
                SettingsFeature binding = (SettingsFeature) obj;
                ReleaseFormHolder adapter = (ReleaseFormHolder) obj2;
                ApiReleaseForm item = (ApiReleaseForm) obj4;
                DelegatedProperty[] formProperties = ReleaseFormKeys.delegatedProperties;
                // z is true when the item's product id equals the id held by the screen's delegate
                // at delegatedProperties[1]. Only that row shows its title container, and z also
                // picks the text appearance.
                boolean z = item.getProductId() == ((Number) releaseFormKeys.keyDelegate.getValue(releaseFormKeys, ReleaseFormKeys.delegatedProperties[1])).longValue();
                binding.titleContainer.setVisibility(z ? 0 : 8);
                binding.titleView.setText(item.getTitle());
                binding.titleView.setTextAppearance(z ? 2132017391 : 2132017432);
                binding.divider.setVisibility(8);
                // The listener gets z as well as the screen and the item, so a click can tell
                // whether the tapped form is the current one.
                binding.root.setOnClickListener(new ReleaseFormClickListener(z, releaseFormKeys, item));
                return Unit.INSTANCE;
            case 1:
                ReminderOrderProductSelectorScreen orderSelectorScreen = (ReminderOrderProductSelectorScreen) fragment;
                OrderProductHolder binding2 = (OrderProductHolder) obj;
                ReleaseFormHolder adapter2 = (ReleaseFormHolder) obj2;
                ApiProductSummary item2 = (ApiProductSummary) obj4;
                binding2.titleView.setText(item2.getTitle());
                AppCompanion appCompanion = App.Companion;
                AppCompanion.loadProductImage(ServiceLocator.getImageHelper(), binding2.imageView, item2);
                View view = binding2.recipeContainer.root;
                // The recipe badge is shown only for products whose summary reports a recipe.
                view.setVisibility(item2.getHasRecipe() ? 0 : 8);
                binding2.dosageView.setText(AppFormatUtils.summaryDosageLine(item2));
                TextView producerView = binding2.producerView;
                ViewUtils.setTextOrHide(producerView, AppFormatUtils.summaryProducerCountry(item2), true);
                // Each screen passes its own int code to ClickActionListener2 together with the
                // screen and the item.
                binding2.clickView.setOnClickListener(new ClickActionListener2(7, orderSelectorScreen, item2));
                return Unit.INSTANCE;
            case 2:
                ReminderProductSelectScreen productSelectScreen = (ReminderProductSelectScreen) fragment;
                ProductItemHolder binding3 = (ProductItemHolder) obj;
                ReleaseFormHolder adapter3 = (ReleaseFormHolder) obj2;
                ProductHolder item3 = (ProductHolder) obj4;
                ApiProductSummary apiProductSummary = item3.product;
                binding3.titleView.setText(apiProductSummary.getTitle());
                AppCompanion appCompanion2 = App.Companion;
                AppCompanion.loadProductImage(ServiceLocator.getImageHelper(), binding3.imageView, apiProductSummary);
                ApiCategory category = apiProductSummary.getCategory();
                // Collects two candidate labels: the category name, which is null when the product
                // has no category, and the main disease.
                Iterable iterable = (Iterable) CollectionsKt2.listOf(new String[]{category != null ? CategoryNames.categoryName(category) : null, apiProductSummary.getMainDisease()});
                ArrayList destination = new ArrayList();
                // Null and empty strings are dropped. For example, no category and a main disease
                // of "flu" leave only "flu" to join.
                for (Object next : iterable) {
                    String text = (String) next;
                    if (text != null && text.length() != 0) {
                        destination.add(next);
                    }
                }
                // The remaining labels are joined into one string for categoryView. When both were
                // dropped, the joined string is built from an empty list.
                String joined = CollectionsKt.O(destination, null, null, null, null, 63);
                TextView categoryView = binding3.categoryView;
                ViewUtils.setTextOrHide(categoryView, joined, true);
                binding3.clickView.setOnClickListener(new ClickActionListener2(8, productSelectScreen, apiProductSummary));
                return Unit.INSTANCE;
            case 3:
                SelectorDialogFragment selectorDialog = (SelectorDialogFragment) fragment;
                PaymentFeature binding4 = (PaymentFeature) obj;
                ReleaseFormHolder adapter4 = (ReleaseFormHolder) obj2;
                SelectorItem item4 = (SelectorItem) obj4;
                DelegatedProperty[] selectorProperties = SelectorDialogFragment.delegatedProperties;
                // The marker view appears only on the selected entry.
                binding4.visibilityView.setVisibility(item4.selected ? 0 : 8);
                TextView textView = binding4.textView;
                String str = item4.text;
                ViewUtils.setTextOrHideText(textView, str, false);
                binding4.clickView.setOnClickListener(new ClickActionListener2(17, selectorDialog, item4));
                return Unit.INSTANCE;
            default:
                OptionsSheet optionsSheet = (OptionsSheet) fragment;
                SubscriptionFeature binding5 = (SubscriptionFeature) obj;
                ReleaseFormHolder h = (ReleaseFormHolder) obj2;
                OptionItem item5 = (OptionItem) obj4;
                DelegatedProperty[] sheetProperties = OptionsSheet.delegatedProperties;
                SortType sortType = item5.sortType;
                binding5.titleView.setText(sortType.title);
                // checked drives both the check view's visibility and its selected state, so the
                // two stay in step.
                binding5.checkView.setVisibility(item5.checked ? 0 : 8);
                binding5.checkView.setSelected(item5.checked);
                // The click carries the sort type rather than the whole option item.
                binding5.clickView.setOnClickListener(new ClickActionListener2(24, optionsSheet, sortType));
                return Unit.INSTANCE;
        }
    }
}
