package unnamed;

import java.util.Arrays;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import ru.talvira.app.screens.Screen;
import ru.talvira.app.utils.EventActionParams;
import ru.talvira.app.utils.ScreenParams;

public abstract class BaseScreen2 extends ViewModel implements CoroutineScope {
   public final Lazy screenName$delegate = LazyKt.lazy(() -> getClass().getSimpleName());
   public volatile boolean isAttached;
   public final EventActionParams eventParams;

   public BaseScreen2(Screen screenId) {
      super();
      this.eventParams = new ScreenParams.Simple(screenId);
   }

   public BaseScreen2(EventActionParams parentEventParams) {
      super();
      this.eventParams = parentEventParams;
   }

   public final String getScreenName() {
      return (String) this.screenName$delegate.getValue();
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return ViewModelKt.getViewModelScope(this).getCoroutineContext();
   }

   public final void logEvent(String eventName, Pair... params) {
      Analytics events = ServiceLocator.getEvents();
      events.trackAction(this.eventParams, eventName, (Pair[]) Arrays.copyOf(params, params.length));
   }
}
