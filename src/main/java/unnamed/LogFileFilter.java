/*
 * Selects files in a directory listing by name pattern, with kind picking the rule. Kinds 0 to 3
 * match a prefix, and kind 3 also rejects names ending in an underscore. Kind 4 matches
 * fixed-shape Location names ending in .csv; every other kind matches the same shape ending in
 * .log.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.kind) {
            case 0:
                return name.startsWith("aqs.");
            case 1:
                return name.startsWith(".ae");
            case 2:
                if (name.startsWith("event")) {
                    return true;
                }
                return false;
            case 3:
                return name.startsWith("event") && !name.endsWith("_");
            case 4:
                // A match must be exactly 28 characters long, with an underscore at index 17.
                return name.startsWith("Location") && name.endsWith(".csv") && name.length() == 28 && "_".equals(String.valueOf(name.charAt(17)));
            default:
                return name.startsWith("Location") && name.endsWith(".log") && name.length() == 28 && "_".equals(String.valueOf(name.charAt(17)));
        }
    }
}
