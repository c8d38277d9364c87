/*
 * Fills the rows of a reminder list, choosing the row kind by mode. Mode 0 fills the header row
 * with a fixed title string and a switch showing the screen's remind flag, and wires its check and
 * click listeners back to the screen. Any other mode fills a product row with the product's title
 * and image and a details line built from the screen's period, frequency, recommendation and
 * duration. Both branches read the shared AReminderScreen at bind time, so each row shows the
 * screen's values as of its latest bind.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.talvira.api.model.ApiValue;
import ru.talvira.app.App;
import ru.talvira.app.screens.reminder.AReminderScreen;

public final class ReminderUiUpdater implements QuadFunction {
    public final int mode;
    public final AReminderScreen screen;

    /**
     * mode is fixed here and selects the branch on every call.
     */
    public ReminderUiUpdater(AReminderScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object bindingArg, Object adapterArg, Object positionArg, Object itemArg) {
        int i = this.mode;
        AReminderScreen screen = this.screen;
        // Only 0 selects the header branch; any other mode value fills a product row.
        switch (i) {
            case 0:
                ReminderHeaderBinding binding = (ReminderHeaderBinding) bindingArg;
                PresenterAdapter presenterAdapter = (PresenterAdapter) adapterArg;
                ((Integer) positionArg).getClass();
                HeaderItem item = (HeaderItem) itemArg;
                // Binding, adapter and item must all be non-null, or NullPointerException is
                // thrown before any view is changed.
                binding.getClass();
                presenterAdapter.getClass();
                item.getClass();
                binding.titleView.setText(2131953399);
                SwitchCompat switchCompat = binding.switchView;
                // The switch takes its state before the new listener is set, so restoring remind
                // does not call the new ScreenCheckedChangeListener.
                switchCompat.setChecked(screen.remind);
                switchCompat.setOnCheckedChangeListener(new ScreenCheckedChangeListener(screen, 0));
                binding.rootView.setOnClickListener(new ScreenClickListener(screen, 0));
                return Unit.INSTANCE;
            default:
                ReminderProductBinding binding2 = (ReminderProductBinding) bindingArg;
                PresenterAdapter presenterAdapter2 = (PresenterAdapter) adapterArg;
                ((Integer) positionArg).getClass();
                ProductItem item2 = (ProductItem) itemArg;
                binding2.getClass();
                presenterAdapter2.getClass();
                item2.getClass();
                ReminderProduct reminderProduct = item2.product;
                binding2.titleView.setText(reminderProduct.title);
                ProductImageLoader productImageLoader = App.imageLoader;
                ProductImageLoader.loadListing(AppServices.getImageHelper(), binding2.imageView, reminderProduct.productImage, null, null, 60);
                TextView textView = binding2.detailsView;
                int period = screen.period;
                Context requireContext = screen.requireContext();
                requireContext.getClass();
                // The period text is always present; requireContext needs the screen to be
                // attached to a context.
                String periodText = BadgeFormatter.formatPeriod(period, requireContext);
                Number number = screen.frequency;
                String durationText = null;
                // Frequency, recommendation and duration are optional; each null value leaves its
                // text null.
                String frequencyText = number != null ? BadgeFormatter.formatFrequency(number.intValue(), screen.requireContext()) : null;
                ApiValue apiValue = screen.recommendation;
                String title = apiValue != null ? apiValue.getTitle() : null;
                Number number2 = screen.duration;
                if (number2 != null) {
                    durationText = BadgeFormatter.formatDuration(number2.intValue(), screen.requireContext());
                }
                // ArrayUtils.filterNotNull drops the null parts before CollectionsKt.O makes the
                // details text. With no frequency and no recommendation, only the period and
                // duration texts remain, in that order.
                textView.setText(CollectionsKt.O(ArrayUtils.filterNotNull(new String[]{periodText, frequencyText, title, durationText}), null, null, null, null, 63));
                return Unit.INSTANCE;
        }
    }
}
