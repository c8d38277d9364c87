/*
 * Forwards to CommonUtils3.hashCombineString, passing both integers first and the string last.
 */
package org.koin.generated.DefaultKy;

import unnamed.CommonUtils3;

public abstract class StringRangeUtils {
    public static int charIndex(String str, int i, int i2) {
        return CommonUtils3.hashCombineString(i, i2, str);
    }
}
