package unnamed;

import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import kotlin.Unit;

import ru.talvira.app.screens.feed.FeedScreen;

public final class FeedItemBinder implements QuadFunction {
   public final int variant;
   public final FeedScreen screen;

   public FeedItemBinder(FeedScreen screen, int i) {
      this.variant = i;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object binding, Object adapter, Object position, Object item) {
      switch(variant) {
         case 0:
            ProductBinding productBinding = (ProductBinding)binding;
            PresenterAdapter presenterAdapter = (PresenterAdapter) adapter;
            ProductItem productItem = (ProductItem)item;
            productBinding.getClass();
            presenterAdapter.getClass();
            productItem.getClass();
            productBinding.marker.setVisibility(!productItem.markerVisible ? 4 : 0);
            ViewHelpersKt.setTextOrHideText(productBinding.title, productItem.title, false);
            ViewHelpersKt.setTextOrHideText(productBinding.subtitle, productItem.subtitle, false);
            ViewHelpersKt.setTextOrHideText(productBinding.caption, productItem.caption, false);
            ConstraintViewBinding legalInfoBinding = productBinding.legalInfo;
            legalInfoBinding.getClass();
            this.screen.bindLegalInfo(legalInfoBinding, productItem);
            ProductImageLoader.loadImageInfo$default(AppServices.getImageHelper(), productBinding.image, productItem.imageUrl, ImageKind.Thumbnail, null, 32);
            AbstractClickAction clickAction = productItem.action;
            if (clickAction == null) {
               productBinding.getRoot().setClickable(false);
            } else {
               productBinding.getRoot().setOnClickListener(new ClickDispatchListener(this.screen, ClickKind.Icon, clickAction, 4));
            }

            return Unit.INSTANCE;
         default:
            ImageItemBinding imageItemBinding = (ImageItemBinding)binding;
            PresenterAdapter presenterAdapter1 = (PresenterAdapter) adapter;
            ImageItem imageItem = (ImageItem)item;
            imageItemBinding.getClass();
            presenterAdapter1.getClass();
            imageItem.getClass();
            View marker = imageItemBinding.marker;
            ImageView image = imageItemBinding.image;
            marker.setVisibility(!imageItem.markerVisible ? 4 : 0);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.title, imageItem.title, false);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.subtitle, imageItem.subtitle, false);
            ViewHelpersKt.setTextOrHideText(imageItemBinding.caption, imageItem.caption, false);
            ConstraintViewBinding legalInfo = imageItemBinding.legalInfo;
            legalInfo.getClass();
            this.screen.bindLegalInfo(legalInfo, imageItem);
            image.setOutlineProvider((ViewOutlineProvider) OutlineProviders.roundedOutline.getValue());
            image.setClipToOutline(true);
            ProductImageLoader.loadImageInfo$default(AppServices.getImageHelper(), image, imageItem.imageUrl, ImageKind.Gallery, (ImageRequestOptions) new ImageRequestOptions().applyTransform(new ImageTransform(), true), 24);
            AbstractClickAction action = imageItem.action;
            if (action == null) {
               imageItemBinding.getRoot().setClickable(false);
            } else {
               imageItemBinding.getRoot().setOnClickListener(new ClickDispatchListener(this.screen, ClickKind.Image, action, 4));
            }

            return Unit.INSTANCE;
      }
   }
}
