/*
 * Connects a pickup confirmation screen to VKID sign-in. onAuthorized starts authorization for the
 * phone and email scopes with this object as the callback. The SDK reports back through onAuth or
 * onFail, and each launches a coroutine on the screen's scope. onResult turns an outcome into an
 * analytics submit, a screen action and a final onFinish call.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import com.vk.id.AccessToken;
import com.vk.id.VKID;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthCallback;
import com.vk.id.auth.VKIDAuthParams;

import kotlin.Unit;

import ru.talvira.app.screens.cart.PickupConfirmScreen;

public final class VkIdAuthCallback extends ScreenPresenter implements VKIDAuthCallback {
   public final AuthEventParams authParams;
   public final ReminderScreenAction onFinish;
   public final ReminderScreenAction onSuccess;

   public VkIdAuthCallback(PickupConfirmScreen screen, AuthEventParams authParams, ReminderScreenAction onSuccess, ReminderScreenAction onFinish) {
      super(screen, AnalyticsSource.VK);
      this.authParams = authParams;
      this.onSuccess = onSuccess;
      this.onFinish = onFinish;
   }

   @Override
   public final void onAuth(AccessToken token) {
      // Only the token string is passed to the launched block, not the AccessToken object.
      String accessToken = token.getToken();
      ScopedScreen screen = (PickupConfirmScreen) this.primary;
      SuspendBlock2 block = new SuspendBlock2(this, accessToken, null, 26);
      CoroutineLaunch.launch(screen.getScope(), block);
   }

   @Override
   public final void onAuthCode(AuthCodeData data, boolean isCompletion) {
      // Delegates to the interface's default implementation, so auth codes get no handling of
      // their own here.
      VKIDAuthCallback.DefaultImpls.onAuthCode(this, data, isCompletion);
   }

   @Override
   public final void onAuthorized() {
      VKID instance = VKID.Companion.getInstance();
      // The view lifecycle owner ties the authorization flow to the screen's view.
      LifecycleOwner lifecycleOwner = ((PickupConfirmScreen) this.primary).getViewLifecycleOwner();
      VKIDAuthParams.Builder builder = new VKIDAuthParams.Builder();
      builder.setScopes(ArraysKt.toSet(new String[]{"phone", "email"}));
      Unit unit = Unit.INSTANCE;
      instance.authorize(lifecycleOwner, this, builder.build());
   }

   @Override
   public final void onFail(VKIDAuthFail fail) {
      ScopedScreen screen = (PickupConfirmScreen) this.primary;
      SuspendLambdaContinuation block = new SuspendLambdaContinuation(fail, this, null, 16);
      CoroutineLaunch.launch(screen.getScope(), block);
   }

   public final void onResult(VkAuthResult result) {
      ScreenHost host = (PickupConfirmScreen) this.primary;
      ReminderScreenAction onFinish = this.onFinish;

      try {
         // Reports whether the result was Success before branching; if this throws, the finally
         // block still runs onFinish.
         this.submitAuthorize(result == VkAuthResult.Success);
         int ordinal = result.ordinal();
         // Ordinal 0 runs onSuccess, 1 shows a message on the host, 2 dismisses the host, and any
         // other ordinal throws NoWhenBranchMatchedException.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }
               host.dismiss();
            } else {
               ScreenHost.showMessage(host, 2131951856, new Object[0], null, 12);
            }
         } else {
            this.onSuccess.invoke();
            Unit unit = Unit.INSTANCE;
         }
      } finally {
         // Runs after every branch, including the throwing ones, so the completion hook fires once
         // for each result.
         onFinish.invoke();
      }
   }
}
