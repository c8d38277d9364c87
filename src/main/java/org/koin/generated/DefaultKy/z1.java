package org.koin.generated.DefaultKy;

import android.view.View;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.j36;
import unnamed.wa7;

/**
 * Loads the captured URL into a web view.
 */
public final class z1 extends j36 implements Function1 {
   public final wa7 $canGoBack;
   public final String $url;

   public z1(wa7 canGoBack, String url) {
      super(1);
      this.$url = url;
      this.$canGoBack = canGoBack;
   }

   @Override
   public final Object invoke(Object viewArg) {
      View view = (View)viewArg;
      view.getClass();
      // Views that are not a WebView are left untouched.
      if (view instanceof WebView) {
         ((WebView)view).loadUrl(this.$url);
         // The back flag is refreshed every time this runs.
         this.$canGoBack.setValue(((WebView)view).canGoBack());
      }

      return Unit.a;
   }
}
