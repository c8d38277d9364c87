/*
 * Callback run from a titled screen that logs a tap and then navigates to sign-in or registration.
 * It passes the screen's origin and its target action, read from the first delegate, to the new
 * screen, and always returns Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetAction;
import ru.talvira.app.logic.navigation.TargetScreen;

public final class AuthNavigationAction implements Function0 {

   public final TitledScreen owner;
   public final int kind;

   @Override
   public final Object invoke() {
      // Kind 0 handles the authorization tap; any other kind handles registration, which also
      // sends an analytics event tagged with the current user's type name before navigating.
      switch (kind) {
          case 0:
              owner.logEvent("Authorization tap", MiscProviders.methodResult(AnalyticsSource.Talvira, null, 6));
              Navigator.navigate(owner, new TargetScreen.SignInWithTarget(this.owner.getOriginScreen(), (TargetAction)this.owner.targetActionDelegate.getValue(owner, TitledScreen.delegates[0])));
              break;
          default:
              owner.logEvent("Registration tap");
              AppCompanion companion = App.Companion;
              Pair[] pairs = new Pair[1];
              AnalyticsTracker tracker = AppServices.getInstance().getAnalytics();
              // The user type is read from the analytics tracker's user state, so that state must
              // already hold user info when registration is tapped.
              String userType = ((UserInfo)((UserStateHolder)tracker.userState).userInfo).getTypeName();
              pairs[0] = new Pair<>("af_user_type", userType);
              tracker.trackEvent("af_registration", pairs);
              Navigator.navigate(owner, new TargetScreen.RegisterWithTarget(owner.getOriginScreen(), (TargetAction)owner.targetActionDelegate.getValue(owner, TitledScreen.delegates[0])));
              break;
      }

      return Unit.INSTANCE;
   }

   public AuthNavigationAction(TitledScreen owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

}
