package unnamed;

import java.util.Arrays;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;

public abstract class BaseScreen2 extends sqb implements ln2 {
   public final tva screenName$delegate = z66.b(new AppLambda(this, 26));
   public volatile boolean isAttached;
   public final EventActionParams eventParams;

   public BaseScreen2(ScreenId screenId) {
      super();
      AppCompanion companion = App.Companion;
      this.eventParams = new ScreenParams.Simple(screenId);
   }

   public BaseScreen2(EventActionParams parentEventParams) {
      super();
      AppCompanion companion = App.Companion;
      this.eventParams = parentEventParams;
   }

   public final String getScreenName() {
      return (String) this.screenName$delegate.getValue();
   }

   @Override
   public gn2 c() {
      return brb.a(this);
   }

   public final void logEvent(String eventName, Pair... params) {
      AppCompanion companion = App.Companion;
      EventTracker events = AppServices.getEvents();
      events.trackAction(this.eventParams, eventName, (Pair[]) Arrays.copyOf(params, params.length));
   }
}
