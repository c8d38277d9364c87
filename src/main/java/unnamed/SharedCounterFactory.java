/*
 * Lazily produces parts of a file-backed shared counter, chosen by kind. Kind 0 and the default
 * kind each build and prepare a file under the holder's directory. Kind 1 loads the native
 * library, obtains the kind-0 file and maps it into a counter. Checked exceptions from any branch
 * are rethrown unchanged even though invoke declares none.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedCounterFactory extends Lambda implements Function0 {
    public final int kind;
    public final FileCoordinator holder;

    public SharedCounterFactory(FileCoordinator holder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    FileCoordinator holder = this.holder;

                    String name = holder.counterFileName;
                    // The name is appended directly to the directory path with no separator, so it
                    // must begin with one if a file inside the directory is intended.
                    File file = new File(holder.directory.getAbsolutePath() + name);

                    FileCoordinator.prepareFile(holder, file);
                    return file;
                }
                case 1: {
                    // The native library must be loaded before any NativeSharedCounter call;
                    // System.loadLibrary ignores repeat loads of the same library.
                    System.loadLibrary("datastore_shared_counter");
                    FileCoordinator holder = this.holder;

                    // Reuses the kind-0 branch, so the counter always uses the prepared
                    // counterFileName file.
                    File counterFile = (File) new SharedCounterFactory(holder, 0).invoke();
                    ParcelFileDescriptor parcelFd = null;
                    MappedCounter counter;

                    try {
                        // The file is created if absent and opened for both reading and writing,
                        // since the native side truncates it and then maps it.
                        parcelFd = ParcelFileDescriptor.open(counterFile, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
                        int fd = parcelFd.getFd();

                        NativeSharedCounter nativeCounter = MappedCounter.nativeCounter;
                        // A nonzero result from truncation and a negative address from mapping are
                        // both treated as failures and raised as IOException.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long mmapAddress = nativeCounter.nativeCreateSharedCounter(fd);
                        if (mmapAddress < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new MappedCounter(mmapAddress);
                    } catch (Throwable e) {
                        if (parcelFd != null) {
                            parcelFd.close();
                        }
                        throw e;
                    }
                    // On success the descriptor is closed once the counter holds the mapped
                    // address, so only the address is kept.
                    parcelFd.close();
                    return counter;
                }
                default: {
                    FileCoordinator holder = this.holder;

                    String name = holder.secondaryFileName;
                    File file = new File(holder.directory.getAbsolutePath() + name);

                    FileCoordinator.prepareFile(holder, file);
                    return file;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow rethrows the same Throwable, so callers see the original checked or
            // unchecked exception rather than a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as it is
        // and nothing is ever returned.
        throw (T) thrown;
    }
}
