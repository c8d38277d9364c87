package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A simple {@link ResourceTransform} that does not modify the provided
 * {@link ImageResource}.
 */
public final class IdentityTransformation implements ResourceTransform {
  /**
   * Shared instance; it holds no state.
   */
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final ImageResource transform(
      final Context context,
      final ImageResource resource,
      final int outWidth,
      final int outHeight
  ) {
    // Returns the same resource; the requested width and height are ignored.
    return resource;
  }

  @Override
  public final void updateDiskCacheKey(final MessageDigest messageDigest) { }

}
