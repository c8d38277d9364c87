/*
 * Binds the four menu row kinds: variant 0 fills a card, 1 an icon row with a custom top margin, 2
 * a row with a toggle, and any other value a region row. Each path casts and null-checks its
 * arguments and sets the title. Except for regions, it also sets the icon image and tints from the
 * item's colors. Every path then wires click handling to the screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;

import ru.talvira.app.screens.menu.MenuScreen;

public final class MenuItemBinder implements QuadFunction {
   /**
    * Set once in the constructor, it decides which binding and item classes invoke expects. A
    * mismatch fails with ClassCastException.
    */
   public final int variant;
   public final MenuScreen screen;

   public MenuItemBinder(MenuScreen screen, int i) {
      this.variant = i;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object binding, Object adapter, Object position, Object item) {
      switch(variant) {
         case 0:
            RegularBinding regularBinding = (RegularBinding)binding;
            PresenterAdapter presenterAdapter = (PresenterAdapter) adapter;
            Card card = (Card)item;
            // getClass throws NullPointerException on a null binding, adapter or card, so a bad
            // call fails before any view changes.
            regularBinding.getClass();
            presenterAdapter.getClass();
            card.getClass();
            TextView textViewDescription = regularBinding.description;
            TextView textViewTitle = regularBinding.title;
            textViewTitle.setText(card.title);
            ImageView imageViewIcon = regularBinding.icon;
            imageViewIcon.setImageResource(card.iconRes);
            Action2 action2Icon = card.colors;
            // An iconTint of 0 clears the tint by passing null, so the icon keeps its own colors.
            // The background tint is always applied.
            imageViewIcon.setImageTintList(action2Icon.iconTint != 0 ? ColorUtils.getColorStateList(action2Icon.iconTint, imageViewIcon.getContext()) : null);
            Context context = imageViewIcon.getContext();
            imageViewIcon.setBackgroundTintList(ColorUtils.getColorStateList(action2Icon.backgroundTint, context));
            ViewHelpersKt.setTextFromContext(textViewDescription, true, card.description);
            textViewDescription.setBackgroundResource(card.descriptionBackground);
            // The click dispatcher gets both the screen and this card.
            regularBinding.root.setOnClickListener(new ClickDispatcher2(14, this.screen, card));
            return Unit.INSTANCE;
         case 1:
            ImageTextBinding imageTextBinding = (ImageTextBinding)binding;
            PresenterAdapter presenterAdapter3 = (PresenterAdapter) adapter;
            IconMenuItem iconMenuItem = (IconMenuItem)item;
            imageTextBinding.getClass();
            presenterAdapter3.getClass();
            iconMenuItem.getClass();
            imageTextBinding.title.setText(iconMenuItem.title);
            View view5 = imageTextBinding.root;
            ImageView imageViewIcon3 = imageTextBinding.icon;
            imageViewIcon3.setImageResource(iconMenuItem.iconRes);
            Action2 action23 = iconMenuItem.colors;
            imageViewIcon3.setImageTintList(action23.iconTint != 0 ? ColorUtils.getColorStateList(action23.iconTint, imageViewIcon3.getContext()) : null);
            Context context5 = imageViewIcon3.getContext();
            imageViewIcon3.setBackgroundTintList(ColorUtils.getColorStateList(action23.backgroundTint, context5));
            view5.setOnClickListener(new ClickDispatcher2(13, this.screen, iconMenuItem));
            // The row's layout params must be MarginLayoutParams, or the cast throws. Only the top
            // margin comes from the item; the other three are reset to 0.
            ViewGroup.LayoutParams viewLayoutParams = ((View) view5).getLayoutParams();
            viewLayoutParams.getClass();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)viewLayoutParams;
            marginLayoutParams.setMargins(0, iconMenuItem.topMargin, 0, 0);
            // Reassigning the params is what makes the view apply the changed margin.
            view5.setLayoutParams(marginLayoutParams);
            return Unit.INSTANCE;
         case 2:
            SwitchBinding switchBinding = (SwitchBinding)binding;
            PresenterAdapter presenterAdapter1 = (PresenterAdapter) adapter;
            SwitchItem switchItem = (SwitchItem)item;
            switchBinding.getClass();
            presenterAdapter1.getClass();
            switchItem.getClass();
            switchBinding.title.setText(switchItem.title);
            ImageView imageViewIcon1 = switchBinding.icon;
            imageViewIcon1.setImageResource(switchItem.iconRes);
            Context context3 = imageViewIcon1.getContext();
            Action2 action21 = switchItem.colors;
            // Unlike variants 0 and 1, the icon tint here is applied without checking for 0.
            imageViewIcon1.setImageTintList(ColorUtils.getColorStateList(action21.iconTint, context3));
            Context context2 = imageViewIcon1.getContext();
            imageViewIcon1.setBackgroundTintList(ColorUtils.getColorStateList(action21.backgroundTint, context2));

            SwitchCompat switchCompat = switchBinding.toggle;
            // The old listener is detached first, so setChecked, which restores this item's state,
            // does not notify a listener meant for a previously bound item.
            switchCompat.setOnCheckedChangeListener(null);
            switchCompat.setChecked(switchItem.checked);
            SwitchCheckListener checkListener = new SwitchCheckListener(this.screen, switchItem);
            switchCompat.setOnCheckedChangeListener(checkListener);
            // A tap anywhere on the row goes to a handler that holds the binding.
            switchBinding.root.setOnClickListener(new ClickHandler3(switchBinding, 19));
            return Unit.INSTANCE;
         default:
            RegionBinding regionBinding = (RegionBinding)binding;
            PresenterAdapter presenterAdapter2 = (PresenterAdapter) adapter;
            Region region = (Region)item;
            regionBinding.getClass();
            presenterAdapter2.getClass();
            region.getClass();
            regionBinding.title.setText(region.title);
            regionBinding.subtitle.setText(region.subtitle);
            // The region listener receives only the screen, not the region item.
            regionBinding.root.setOnClickListener(new ItemClickListener(this.screen, 5));
            return Unit.INSTANCE;
      }
   }
}
