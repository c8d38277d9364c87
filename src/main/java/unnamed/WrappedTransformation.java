/*
 * Applies a bitmap transformation to an animated GIF by transforming its first frame and then
 * giving the frame loader both the transformation and the resulting bitmap. It returns the same
 * resource. Cache key, equality and hash all delegate to the wrapped transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class WrappedTransformation implements ResourceTransform {
    public final ResourceTransform transformation;

    public WrappedTransformation(ResourceTransform transformation) {
        SelectionViewBinder.requireNonNullWithMessage(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    public final ResourceHolder transform(Context context, ResourceHolder resource, int outWidth, int outHeight) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource.get();
        // The first frame is wrapped as a pool-backed resource so the wrapped transformation works
        // on a plain bitmap resource.
        PooledBitmapResource bitmapResource = new PooledBitmapResource(Glide.get(context).bitmapPool, ((FrameLoader) gifDrawable.state.frameLoader).firstFrame);

        ResourceTransform transformation = this.transformation;
        ResourceHolder transformed = transformation.transform(context, bitmapResource, outWidth, outHeight);

        // The input is recycled only when the result is a different resource; if the
        // transformation returned its input, that bitmap is the one handed to the loader next.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }

        ((FrameLoader) gifDrawable.state.frameLoader).setFrameTransformation(transformation, (Bitmap) transformed.get());

        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WrappedTransformation) {
            // Two wrappers of equal transformations compare equal, which is consistent with
            // hashCode below.
            return transformation.equals(((WrappedTransformation) obj).transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformation.hashCode();
    }
}
