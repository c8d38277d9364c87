/*
 * Pairs a key function with a scope object in final fields, and exposes the key through
 * KeyProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedScope implements KeyProvider {

   public final Function1 key;
   public final QuadFunction scope;

   public KeyedScope(Function1 key, QuadFunction scope) {
      this.key = key;
      this.scope = scope;
   }

   @Override
   public final Function1 getKey() {
      return this.key;
   }
}
