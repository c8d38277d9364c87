/*
 * Static helpers for comparing byte ranges, checking offset and count arguments against a size,
 * writing Android log lines under a "TRuntime."-prefixed tag only when that level is loggable, and
 * printing an int as unsigned hex without leading zeros.
 */
package unnamed;

import android.util.Log;

public abstract class ByteHexUtils {
	public static final boolean arrayRangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int count) {
		// Indices are not range-checked, so a bad offset throws ArrayIndexOutOfBoundsException,
		// and a count of 0 returns true.
		for (int index = 0; index < count; index++) {
			if (first[index + firstOffset] != second[index + secondOffset]) {
				return false;
			}
		}
		return true;
	}

	public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
		// OR-ing offset and byteCount keeps the sign bit, so one test catches either value being
		// negative. Comparing size - offset instead of offset + byteCount avoids overflow; for
		// example, size 10, offset 4 and byteCount 7 give 6 < 7 and throw.
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException(CommonUtils3.buildWithLong("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
		}
	}

	public static void logDebug(String tag, String format, Object arg) {
		String fullTag = "TRuntime.".concat(tag);
		if (Log.isLoggable(fullTag, 3)) {
			Log.d(fullTag, String.format(format, arg));
		}
	}

	public static void logError(String tag, String message, Exception exception) {
		String fullTag = "TRuntime.".concat(tag);
		if (Log.isLoggable(fullTag, 6)) {
			io.sentry.android.core.SentryLogcatAdapter.e(fullTag, message, exception);
		}
	}

	public static final String toHexString(int value) {
		// Without this early return the skip loop would pass all eight zeros and give an empty
		// string.
		if (value == 0) {
			return "0";
		}
		char[] digits = HexDigits.DIGITS;
		// Masking with 15 drops sign-extended bits, so a negative value keeps all eight digits.
		char digit0 = digits[(value >> 28) & 15];
		char digit1 = digits[(value >> 24) & 15];
		char digit2 = digits[(value >> 20) & 15];
		char digit3 = digits[(value >> 16) & 15];
		char digit4 = digits[(value >> 12) & 15];
		char digit5 = digits[(value >> 8) & 15];
		char digit6 = digits[(value >> 4) & 15];
		char digit7 = digits[value & 15];
		char[] chars = {digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7};
		int start = 0;
		// skip leading zeros
		while (start < 8 && chars[start] == '0') {
			start++;
		}
		int length = chars.length;
		IndexChecks.checkBoundsIndexes(start, 8, length);
		return new String(chars, start, 8 - start);
	}

	public static void logAppIndex(String message) {
		if (Log.isLoggable("AppIndex", 3) || Log.isLoggable("AppIndex", 3)) {
			Log.d("AppIndex", message);
		}
	}
}
