/*
 * Composable content for the web authentication activity. Each time the body runs, it reports a
 * "Show" event through the activity's view model. It then composes WebViewScreen with callbacks
 * that each hold the activity.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.internal.Lambda;
import unnamed.SizeModifiers;

public final class WebAuthScreen extends Lambda implements Function2 {
   public final SIDWebAuthActivity activity;

   public WebAuthScreen(SIDWebAuthActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      content: {
         composer = (Composer) composerArg;
         int changed = ((Number) changedArg).intValue();
         // When the masked changed bits equal 2 and the composer is skipping, the whole group is
         // skipped, so neither the event nor the screen is produced on that pass.
         if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipCurrentGroup();
               break content;
            }
         }

         AuthResultReporter viewModel = SIDWebAuthActivity.getViewModel(this.activity);
         SdkContext partnerIdCache = ((StandsStorage) viewModel.authConfig).partnerIdCache;
         // Partner data comes from the view model's authConfig, which must be a StandsStorage. The
         // event is reported on every composition that is not skipped.
         WebAuthResult event = new WebAuthResult(partnerIdCache, AppInfo.getPackageName2(), ((StandsStorage) viewModel.authConfig).getPartnerId(), "nativeScreen", null, "Show", 643);
         viewModel.reporter.report(event);
         WebViewScreenKt.WebViewScreen(new WebAuthActivityProperty(this.activity),
         SizeModifiers.fillMaxSize,
         new WebAuthLoginAction(this.activity),
         new WebAuthBackAction(this.activity),
         new WebAuthResultHandler(this.activity),
         new WebAuthShowAction(this.activity),
         new ClickTrackingAction(this.activity),
         new WebAuthFinishAction(this.activity),
         new SmsReceiverRegistrar(this.activity),
         composer,
         48,
         0);
      }

      return Unit.INSTANCE;
   }
}
