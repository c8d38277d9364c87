package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    public final int kind;

    public LogFileFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                // Kind 3 is kind 2 without names ending in an underscore.
                return str.startsWith(".ae");
            case 2:
                if (str.startsWith("event")) {
                    return true;
                }
                return false;
            case 3:
                return str.startsWith("event") && !str.endsWith("_");
            case 4:
                // Kinds 4 and 5 accept only 28-character names that start with "Location" and have
                // an underscore at index 17. They differ only in the .csv or .log ending.
                return str.startsWith("Location") && str.endsWith(".csv") && str.length() == 28 && "_".equals(String.valueOf(str.charAt(17)));
            default:
                return str.startsWith("Location") && str.endsWith(".log") && str.length() == 28 && "_".equals(String.valueOf(str.charAt(17)));
        }
    }
}
