package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import sid.sdk.global.models.SIDErrorTypes;

import unnamed.AlertContent;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies an AlertContent naming SIDErrorTypes by qualified name, with all constants in
 * declaration order. values() returns a new array on each call.
 */
public final class ErrorTypesProvider extends Lambda implements Function0 {
   public static final ErrorTypesProvider INSTANCE = new ErrorTypesProvider();

   public ErrorTypesProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SIDErrorTypes[] values = SIDErrorTypes.values();
      return new AlertContent("sid.sdk.global.models.SIDErrorTypes", values);
   }
}
