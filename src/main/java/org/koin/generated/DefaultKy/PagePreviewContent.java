/*
 * Composable body for one pager page that shows that page's bitmap preview. The image is keyed in
 * the memory cache by prefix and page index, takes its bitmap once per slot from the shared
 * previews list, is requested at a fixed pixel size, and fills the width with a background and
 * clipping shape. The image loader comes from the composition local, or else from a process-wide
 * loader created on first use under a lock. The content description combines the 1-based page
 * number with the current page count.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.graphics.Bitmap;

import coil.compose.AsyncImagePainter;
import coil.memory.MemoryCache$Key;

import kotlin.Unit;

import unnamed.AndroidLocals;
import unnamed.AsyncImagePainters;
import unnamed.BackgroundModifiers;
import unnamed.CoilImageLoader;
import unnamed.CoilSingleton;
import unnamed.ColorUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.ContextBoundFactory;
import unnamed.DaoConverters;
import unnamed.DefaultImageLoader;
import unnamed.DefaultPainterTransform;
import unnamed.FixedSizeResolver;
import unnamed.ImageComposables;
import unnamed.ImageLoadRequest;
import unnamed.ImageLoaderLocals;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.PageScope;
import unnamed.PxDimension;
import unnamed.QuadFunction;
import unnamed.ReadableState;
import unnamed.ScaleModes;
import unnamed.ScaleType;
import unnamed.ShapeConstants;
import unnamed.ShapeModifiers;
import unnamed.StringFormatter;
import unnamed.SizeModifiers;

public final class PagePreviewContent extends Lambda implements QuadFunction {
    public final ReadableState $pageCount$delegate;
    public final String $pagePrefix;
    public final int $previewHeight;
    public final int $previewWidth;
    public final MutableState $previews$delegate;
    public final Context $context;

    public PagePreviewContent(int i, int i2, Context context, MutableState mutableState, ReadableState readableState, String str) {
        super(4);
        this.$pagePrefix = str;
        this.$context = context;
        this.$previewWidth = i;
        this.$previewHeight = i2;
        this.$previews$delegate = mutableState;
        this.$pageCount$delegate = readableState;
    }

    public final void Content(PageScope pageScope, int i, Composer composer, int i2) {
        pageScope.getClass();
        // Compose change flags: if the caller reported nothing about the page index, the composer
        // is asked and 32 (changed) or 16 (same) is merged in. The body is skipped only when the
        // masked flags equal 144 (index reported unchanged) and the composer is currently
        // skipping.
        if ((((i2 & 112) == 0 ? i2 | (((ComposerImpl) composer).changed(i) ? 32 : 16) : i2) & 721) == 144) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The key is the prefix, a dash and the index, so prefix "doc" and page 3 give "doc-3" and
        // every page gets its own cache entry.
        MemoryCache$Key key = new MemoryCache$Key(this.$pagePrefix + "-" + i);
        MutableState mutableState = this.$previews$delegate;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        Object remembered = composerImpl2.rememberedValue();
        // The bitmap is read from the previews list at index i only on this slot's first
        // composition; later recompositions reuse the remembered state, so a later change to that
        // list entry is not picked up here.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(PreviewStates.getPreviewBitmaps(mutableState).get(i), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl2.updateRememberedValue(remembered);
        }
        MutableState mutableState2 = (MutableState) remembered;
        ImageRequestBuilder builder = new ImageRequestBuilder(this.$context);
        int i3 = this.$previewWidth;
        int i4 = this.$previewHeight;
        // Requests the image at exactly previewWidth by previewHeight pixels rather than at the
        // layout size.
        ScaleType scaleType = new ScaleType(new PxDimension(i3), new PxDimension(i4));
        builder.sizeResolver = new FixedSizeResolver(scaleType);
        builder.resolvedLifecycle = null;
        builder.resolvedSizeResolver = null;
        builder.resolvedScale = 0;
        builder.memoryCacheKey = key;
        builder.data = (Bitmap) mutableState2.getValue();
        ImageLoadRequest request = builder.build();
        Modifier modifier = ShapeModifiers.applyShape(BackgroundModifiers.background(Modifier.Companion, ColorUtils.backgroundColor, ShapeConstants.defaultShape), DimenTokens.getPreviewShape()).then(SizeModifiers.fillMaxWidth);
        DaoConverters daoConverters = ScaleModes.previewScale;
        // This group must be closed by the end(false) call after the painter is remembered;
        // unbalanced groups corrupt the composition.
        composerImpl2.startReplaceGroup(-1494234083);
        DefaultPainterTransform transform = DefaultPainterTransform.INSTANCE;
        CoilImageLoader imageLoader = (CoilImageLoader) composerImpl2.consume(ImageLoaderLocals.current);
        // without a provided loader, fall back to the lazily created shared one
        resolved: {
            if (imageLoader == null) {
                Context context = (Context) composerImpl2.consume(AndroidLocals.localContext);
                DefaultImageLoader shared = CoilSingleton.imageLoader;
                // Double-checked locking: the shared loader is read again under the lock so that
                // two threads composing at once create only one loader.
                if (shared == null) {
                    synchronized (CoilSingleton.lock) {
                        shared = CoilSingleton.imageLoader;
                        if (shared == null) {
                            context.getApplicationContext();
                            DefaultImageLoader created = new ContextBoundFactory(context, 12).createImageLoader();
                            imageLoader = created;
                            CoilSingleton.imageLoader = created;
                            // Leaves the block so the newly created loader is used and the
                            // assignment from shared below is skipped.
                            break resolved;
                        }
                    }
                }
                imageLoader = shared;
            }
        }
        AsyncImagePainter painter = AsyncImagePainters.rememberPainter(request, imageLoader, transform, null, daoConverters, 1, composerImpl2);
        composerImpl2.end(false);
        // The description is formatted from i + 1 and the page count together with the two text
        // fragments, so index 0 of 5 pages reads as page 1 of 5.
        ImageComposables.image(painter, StringFormatter.format(i + 1, "Страница ", ContentComposable.readIntState(this.$pageCount$delegate), " из "), modifier, null, daoConverters, 0.0f, null, composerImpl2, 24960, 104);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unpacks the four generic arguments in order: scope, page index, composer and change
        // flags.
        Content((PageScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
