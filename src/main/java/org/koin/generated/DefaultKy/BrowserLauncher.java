package org.koin.generated.DefaultKy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens the sign-in address outside the app: launch() in a Custom Tab (only when a browser that
 * serves Custom Tabs is installed), launchBrowser() in any app that views the address. Each
 * returns whether something was started.
 */
public abstract class BrowserLauncher {

    public static boolean launch(Context context, Uri uri) {
        if (CustomTabsClient.getPackageName(context, null) == null) return false;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        try {
            customTabsIntent.launchUrl(context, uri);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean launchBrowser(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) return false;
        context.startActivity(intent);
        return true;
    }
}
