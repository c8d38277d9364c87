package unnamed;

import android.content.Context;

import java.io.File;

public final class CacheSizeCalculator {
    public final Context context;

    public CacheSizeCalculator(Context context) {
        this.context = context;
    }

    /** Returns the total size in bytes of a file, or of all files below a directory. */
    public static long directorySize(File dir) {
        // A plain file reports its own length; a path that does not exist counts as 0.
        if (!dir.isDirectory()) return dir.length();

        long size = 0;
        File[] files = dir.listFiles();

        // listFiles returns null when a directory cannot be read, and that directory then adds
        // nothing.
        if (files != null) {
            for (File file : files) {
                size += directorySize(file);
            }
        }

        return size;
    }
}
