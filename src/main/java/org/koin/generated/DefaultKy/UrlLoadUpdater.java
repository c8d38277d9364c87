/*
 * Callback that takes a view and, only when it is a WebView, loads the stored URL into it and then
 * writes the WebView's canGoBack() result into the shared Compose state.
 */
package org.koin.generated.DefaultKy;

import android.view.View;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class UrlLoadUpdater extends Lambda implements Function1 {
   public final MutableState $canGoBack;
   public final String $url;

   public UrlLoadUpdater(MutableState canGoBack, String url) {
      super(1);
      this.$url = url;
      this.$canGoBack = canGoBack;
   }

   @Override
   public final Object invoke(Object viewArg) {
      View view = (View)viewArg;
      // Throws NullPointerException on a null argument, before the type check.
      view.getClass();
      if (view instanceof WebView) {
         ((WebView)view).loadUrl(this.$url);
         // Read after loadUrl is called, so the state holds the value at that point.
         this.$canGoBack.setValue(((WebView)view).canGoBack());
      }

      return Unit.INSTANCE;
   }
}
