/*
 * StorageBackend that holds a Wrapper source, a PdfPageRenderer sink, the shared
 * TempPdfFileFactory instance, and a mutable File the constructor leaves null.
 */
package org.koin.generated.DefaultKy;

import java.io.File;

public final class FileBackedStore implements StorageBackend {
   public final Wrapper source;
   public final PdfPageRenderer sink;
   public final TempPdfFileFactory mode;
   public File file;

   public FileBackedStore(Wrapper source, PdfPageRenderer sink) {
      this.source = source;
      this.sink = sink;
      this.mode = TempPdfFileFactory.INSTANCE;
   }
}
