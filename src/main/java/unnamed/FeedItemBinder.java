/*
 * Binds feed rows to their view bindings. Variant 0 fills a product-style row from an icon item,
 * and any other variant fills an image row from an image item. Both paths show the unread marker,
 * set the three text lines, let the screen bind legal info, load the picture through the app's
 * image helper and send clicks to the screen's openAction with a tag naming the row kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;

import ru.talvira.app.App;
import ru.talvira.app.R;
import ru.talvira.app.utils.image.ImageHelper;

import ru.talvira.app.screens.feed.FeedScreen;

public final class FeedItemBinder implements QuadFunction {
   /**
    * Set at construction, it fixes which binding and item types invoke casts its arguments to.
    */
   public final int variant;
   public final FeedScreen screen;

   public FeedItemBinder(FeedScreen screen, int variant) {
      this.variant = variant;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object binding, Object adapter, Object position, Object item) {
      switch(variant) {
         case 0:
            ProductBinding productBinding = (ProductBinding)binding;
            DelegateAdapter presenterAdapter = (DelegateAdapter) adapter;
            IconItem productItem = (IconItem)item;
            // The getClass calls act as null checks: a null binding, adapter or item throws
            // NullPointerException here.
            productBinding.getClass();
            presenterAdapter.getClass();
            productItem.getClass();
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep
            // the same layout.
            productBinding.marker.setVisibility(!productItem.getNotReadYet() ? View.INVISIBLE : View.VISIBLE);
            ViewHelpersKt.setTextOrHideText(productBinding.title, productItem.getTitle(), false);
            ViewHelpersKt.setTextOrHideText(productBinding.subtitle, productItem.getSubtitle(), false);
            ViewHelpersKt.setTextOrHideText(productBinding.caption, productItem.getTimeline(), false);
            LegalInfoBinding legalInfoBinding = productBinding.legalInfo;
            legalInfoBinding.getClass();
            this.screen.bindLegalInfo(legalInfoBinding, productItem);
            // Icon rows load at thumbnail size with no extra request options.
            App.getImageHelper().loadImageInfo(productBinding.image, productItem.getIcon(), ImageHelper.ImageSize.Thumbnail, R.drawable.V2, R.drawable.V2, null);
            ActionTarget clickAction = productItem.getAction();
            // Rows without an action are made non-clickable instead of getting a listener.
            if (clickAction == null) {
               productBinding.getRoot().setClickable(false);
            } else {
               // The lambda captures this item's action, so each bound row opens its own target.
               productBinding.getRoot().setOnClickListener(v -> this.screen.openAction("icon", clickAction));
            }

            return Unit.INSTANCE;
         default:
            ImageItemBinding imageItemBinding = (ImageItemBinding)binding;
            DelegateAdapter presenterAdapter1 = (DelegateAdapter) adapter;
            ImageItem imageItem = (ImageItem)item;
            imageItemBinding.getClass();
            presenterAdapter1.getClass();
            imageItem.getClass();
            View marker = imageItemBinding.marker;
            ImageView image = imageItemBinding.image;
            marker.setVisibility(!imageItem.getNotReadYet() ? View.INVISIBLE : View.VISIBLE);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.title, imageItem.getTitle(), false);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.subtitle, imageItem.getSubtitle(), false);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.caption, imageItem.getTimeline(), false);
            LegalInfoBinding legalInfo = imageItemBinding.legalInfo;
            legalInfo.getClass();
            this.screen.bindLegalInfo(legalInfo, imageItem);
            // The image is clipped to a rounded outline taken from a shared lazy provider.
            // setClipToOutline is what makes the outline cut the drawn content.
            image.setOutlineProvider((ViewOutlineProvider) OutlineProviders.roundedOutline.getValue());
            image.setClipToOutline(true);
            // centerCrop scales the picture to fill the view and crops the overflow.
            App.getImageHelper().loadImageInfo(image, imageItem.getImage(), ImageHelper.ImageSize.Gallery, R.drawable.V2, R.drawable.V2, new RequestOptions().centerCrop());
            ActionTarget action = imageItem.getAction();
            if (action == null) {
               imageItemBinding.getRoot().setClickable(false);
            } else {
               imageItemBinding.getRoot().setOnClickListener(v -> this.screen.openAction("image", action));
            }

            return Unit.INSTANCE;
      }
   }
}
