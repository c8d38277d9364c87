/*
 * Binds one list row for two kinds of lists, chosen by mode, using four objects captured at
 * construction whose types depend on the mode. Each call gets the row binding, the adapter, a
 * position and the item, and returns Unit. Mode 0 fills a map-partner row with icon, title, rating
 * and two click listeners built from the captured map screen, string, second map screen and
 * tracker. Every other mode fills a reminder-frequency row from a shared selected index, the
 * reminder fragment, a RecyclerView and a reminder option.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import kotlin.Unit;

import ru.talvira.api.model.ApiMapPartner;
import ru.talvira.app.App;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.reminder.AReminderScreen;

public final class ListItemBinder implements QuadFunction {
    /**
     * 0 selects partner rows and any other value selects frequency rows; the four captured objects
     * are cast to that mode's types, so they must match the mode.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ListItemBinder(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                {
                    AMapScreen aMapScreen = (AMapScreen) this.first;
                    String str = (String) this.second;
                    MapScreen2 mapScreen2 = (MapScreen2) this.third;
                    Tracker tracker = (Tracker) this.fourth;
                    IconTitleBinding iconTitleBinding = (IconTitleBinding) obj;
                    PresenterAdapter adapter = (PresenterAdapter) obj2;
                    ((Integer) obj3).getClass();
                    ApiMapPartner partner = (ApiMapPartner) obj4;
                    Comparator comparator = AMapScreen.PARTNER_COMPARATOR;
                    iconTitleBinding.getClass();
                    ImageView icon = iconTitleBinding.icon;
                    adapter.getClass();
                    partner.getClass();
                    // Partner id -1 marks the app's own pickup points
                    if (partner.getPartnerId() == -1L) {
                        // Own points use a fixed drawable instead of loading the partner's remote
                        // icon.
                        icon.setImageResource(2131231633);
                    } else {
                        aMapScreen.getClass();
                        AppCompanion companion = App.Companion;
                        AppCompanion.loadImage(ServiceLocator.INSTANCE.getImageLoader(), icon, partner.getIcon(), 0, 0, ImageTransforms.defaults(), 12);
                    }
                    TextView subtitle = iconTitleBinding.subtitle;
                    View view = iconTitleBinding.container;
                    subtitle.setText(partner.getTitle());
                    UiHelpersKt.setRatingValue(iconTitleBinding.title, partner.getRating().getTotalRating());
                    // 8 is View.GONE and 0 is View.VISIBLE, so the container and its click target
                    // are hidden for own points.
                    view.setVisibility(partner.getPartnerId() == -1L ? 8 : 0);
                    view.setOnClickListener(new ScreenActionListener(5, aMapScreen, partner));
                    iconTitleBinding.root.setOnClickListener(new MapPartnerClickListener(aMapScreen, str, partner, mapScreen2, tracker, 3));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SelectedIndex selectedIndex = (SelectedIndex) this.first;
                    Fragment fragment = (AReminderScreen) this.second;
                    RecyclerView recyclerView = (RecyclerView) this.third;
                    ReminderOption reminderOption = (ReminderOption) this.fourth;
                    FrequencyItemBinding binding = (FrequencyItemBinding) obj;
                    PresenterAdapter adapter = (PresenterAdapter) obj2;
                    // Unboxing position and frequency throws if either is null.
                    int position = (Integer) obj3;
                    int frequency = (Integer) obj4;
                    binding.getClass();
                    adapter.getClass();
                    // The check is activated only on a row whose frequency equals the shared
                    // selected value.
                    binding.check.setActivated(frequency == selectedIndex.value);
                    TextView textView = binding.label;
                    Context contextRequireContext = fragment.requireContext();
                    contextRequireContext.getClass();
                    textView.setText(DataUtils.getReminderFrequencyCountString(frequency, contextRequireContext));
                    // Each row's listener captures its own frequency and position along with the
                    // shared index, adapter and list.
                    binding.root.setOnClickListener(new FrequencyClickListener(selectedIndex, frequency, adapter, recyclerView, reminderOption, position));
                    return Unit.INSTANCE;
                }
        }
    }
}
