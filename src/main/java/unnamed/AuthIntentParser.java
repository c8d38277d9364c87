/*
 * Extracts results from an authorization Intent, either as a StringArrayException or as a
 * YandexAuthToken.
 */
package unnamed;

import android.content.Intent;

import com.yandex.authsdk.YandexAuthToken;

public interface AuthIntentParser {
    StringArrayException parseAuthResult(Intent intent);

    YandexAuthToken parseAuthToken(Intent intent);
}
