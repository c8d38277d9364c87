/*
 * Builds an explicit Intent for SIDWebAuthActivity with the URI as a string extra keyed
 * "SIDWebAuthActivity"; a null context or URI fails at getClass().
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

public abstract class WebAuthIntents {
    public static Intent createIntent(Context context, Uri uri) {
        context.getClass();
        uri.getClass();
        Intent intent = new Intent(context, SIDWebAuthActivity.class);
        intent.putExtra("SIDWebAuthActivity", uri.toString());
        return intent;
    }
}
