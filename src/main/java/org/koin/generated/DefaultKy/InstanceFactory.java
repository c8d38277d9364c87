/*
 * Stateless factory lambda shared through INSTANCE; each invocation returns a new DefaultInstance
 * instead of a cached one.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
   public static final InstanceFactory INSTANCE = new InstanceFactory();

   public InstanceFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new DefaultInstance();
   }
}
