/*
 * Supplies drawables for images referenced in HTML text shown in a TextView. getDrawable returns a
 * LoadingDrawable at once and starts an asynchronous Glide bitmap request that targets it, with a
 * placeholder resource and the default scaling strategy, and with callbacks on the main executor.
 * The drawable is built with this getter, so it can reach the stored context and text view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public final class GlideImageGetter implements Html.ImageGetter {
    public final Context context;
    public final TextView textView;

    public GlideImageGetter(Context context, TextView textView) {
        context.getClass();
        this.context = context;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String source) {
        // The caller gets this object before any image exists; the request started below is the
        // only thing that fills it later.
        LoadingDrawable drawable = new LoadingDrawable(this);
        ImageRequestManager requestManager = com.bumptech.glide.a.c(context);
        requestManager.getClass();
        RequestOptionsBase requestBuilder = new ImageRequestBuilder(requestManager.glide, requestManager, Bitmap.class,
                requestManager.context).apply(ImageRequestManager.BITMAP_OPTIONS);
        ScalingStrategy strategy = ScalingStrategy.DEFAULT_STRATEGY;
        requestBuilder.getClass();
        ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) requestBuilder.set(ScalingStrategy.OPTION, strategy))
                .load(source).placeholder(2131232032);
        request.into(drawable, null, request, CallbackExecutors.MAIN);
        return drawable;
    }
}
