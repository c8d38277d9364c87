/*
 * Acts as a one-argument callback that configures a CollectionQuery for a fixed key, choosing by
 * mode whether to apply or append QueryOptions.DEFAULT once or twice, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyedActionInvoker implements Function1 {
   public final String key;
   public final int mode;

   public KeyedActionInvoker(String key, int mode) {
      this.mode = mode;
      this.key = key;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      String key = this.key;
      CollectionQuery query = (CollectionQuery)arg;
      // Modes 0, 5 and any unknown value apply one DEFAULT option; mode 1 applies two; mode 2
      // appends two; modes 3 and 4 append one. A non-CollectionQuery argument fails at the cast,
      // and getClass() rejects null.
      switch(mode) {
      case 0:
         query.getClass();
         query.applyOptions(key, QueryOptions.DEFAULT);
         arg = Unit.INSTANCE;
         break;
      case 1:
         query.getClass();
         query.applyOptions(key, new QueryOption[]{QueryOptions.DEFAULT, QueryOptions.DEFAULT});
         ResultUse use = ResultUse.MustUse;
         arg = Unit.INSTANCE;
         break;
      case 2:
         query.getClass();
         query.appendOptions(key, new QueryOption[]{QueryOptions.DEFAULT, QueryOptions.DEFAULT});
         arg = Unit.INSTANCE;
         break;
      case 3:
         query.getClass();
         query.appendOptions(key, QueryOptions.DEFAULT);
         arg = Unit.INSTANCE;
         break;
      case 4:
         query.getClass();
         query.appendOptions(key, QueryOptions.DEFAULT);
         arg = Unit.INSTANCE;
         break;
      case 5:
         query.getClass();
         query.applyOptions(key, QueryOptions.DEFAULT);
         arg = Unit.INSTANCE;
         break;
      default:
         query.getClass();
         query.applyOptions(key, QueryOptions.DEFAULT);
         arg = Unit.INSTANCE;
      }

      return arg;
   }
}
