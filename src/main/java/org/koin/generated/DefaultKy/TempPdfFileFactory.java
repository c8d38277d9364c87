/*
 * Shared no-argument function that creates a new empty temporary file named with the prefix
 * sid_pdf_temp_file and the suffix .pdf, every time it is called.
 */
package org.koin.generated.DefaultKy;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TempPdfFileFactory extends Lambda implements Function0 {
   public static final TempPdfFileFactory INSTANCE = new TempPdfFileFactory();

   public TempPdfFileFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      try {
         // An IOException from createTempFile leaves through rethrow unchanged, not wrapped.
         return File.createTempFile("sid_pdf_temp_file", ".pdf");
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable unchanged, including checked ones.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
