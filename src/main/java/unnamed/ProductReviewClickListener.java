/*
 * Click listener for the product reviews screen. Both variants log the same add-review event and
 * then navigate: variant 0 takes its target from a ReviewSummaryItem, and any other variant takes
 * it from a ReviewPromptItem.
 */
package unnamed;

import android.view.View;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.product.AProductReviewsScreen;

public final class ProductReviewClickListener
    implements android.view.View.OnClickListener {

    public final int variant;

    public final AProductReviewsScreen screen;

    public final ReviewListItem item;

    public ProductReviewClickListener(AProductReviewsScreen screen, ReviewListItem item, int i) {

        variant = i;
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        int variant = this.variant;
        ReviewListItem item = this.item;
        AppScreen screen = this.screen;
        switch (variant) {

            case 0: {

                int i = AProductReviewsScreen.zero;
                screen.logEvent("add product review tap");
                // The item must be the type its variant expects, otherwise this cast throws
                // ClassCastException.
                screen.navigateTo(((ReviewSummaryItem) item).target, null);

            }
            return;

            default: {

                int j = AProductReviewsScreen.zero;
                screen.logEvent("add product review tap");
                screen.navigateTo(((ReviewPromptItem) item).target, null);

            }
            return;
        }
    }
}
