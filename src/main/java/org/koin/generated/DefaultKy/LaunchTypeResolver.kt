package org.koin.generated.DefaultKy

import java.util.Locale

// Метод для поиска элемента по строке
abstract class LaunchTypeResolver {
    companion object {
        @JvmStatic
        fun resolve(param: String): LaunchType {
            // Matching ignores case, and any unrecognised value falls back to BROWSER.
            return when (param.lowercase(Locale.ROOT)) {
                "webview" -> LaunchType.WEBVIEW
                "browser" -> LaunchType.BROWSER
                else -> LaunchType.BROWSER // значение по дефолту
            }
        }
    }
}
