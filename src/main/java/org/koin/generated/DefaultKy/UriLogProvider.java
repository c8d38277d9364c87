/*
 * Builds a log message from a fixed prefix and the captured Uri only when invoked; a null uri is
 * printed as null.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UriLogProvider extends Lambda implements Function0 {
   public final Uri uri;

   public UriLogProvider(Uri uri) {
      super(0);
      this.uri = uri;
   }

   @Override
   public final String invoke() {
      return Intrinsics.stringPlus("LoginApp2App - uri - ", this.uri);
   }
}
