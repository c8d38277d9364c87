/*
 * Tab-selection listener with two modes set by kind. Kind 0 updates an FAQ screen: it sets the
 * header title and logs a "tab selected" event whose category comes from the item under the chosen
 * tab. Any other kind treats host as a ViewPager2 and smooth-scrolls it to the tab's position.
 * Reselect and deselect only touch the tab in kind 0.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import kotlin.Pair;

import ru.talvira.app.screens.faq.FAQScreen;

public final class FaqTabSelectionListener implements TabSelectionListener {
    public final int kind;
    public final Object host;

    public FaqTabSelectionListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private void onTabReselected(TabEntry tab) {}

    private void onTabUnselected(TabEntry tab) {}

    @Override
    public final void onTabSelected(TabEntry tab) {
        int i = this.kind;
        Object obj = this.host;
        switch (i) {
            case 0:
                // Calling getClass dereferences tab, so a null tab fails immediately.
                tab.getClass();
                FAQScreen faqScreen = (FAQScreen) obj;
                ((HomeBinding) faqScreen.getBinding()).title.setText(
                        2131952587);
                List list = ((ListConsumer) faqScreen.pagerAdapter.getValue()).getItems();
                // The tab position must be a valid index into the adapter's items, or get throws.
                FaqItem item = (FaqItem) list.get(tab.position);
                // A FaqSection whose titleRes equals 2131952457 logs "delivery", any other section
                // logs "pickup", and a non-section item logs "FAQ".
                faqScreen.logEvent("tab selected", new Pair("category", item instanceof FaqSection ? ((FaqSection) item).titleRes() == 2131952457 ? "delivery" : "pickup" : "FAQ"));
                return;
            default:
                ((ViewPager2) obj).setCurrentItem(tab.position, true);
                return;
        }
    }

    @Override
    public final void onDeselected(TabEntry tab) {
        switch (this.kind) {
            case 0:
                tab.getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onReselected(TabEntry tab) {
        switch (this.kind) {
            case 0:
                tab.getClass();
                return;
            default:
                return;
        }
    }
}
