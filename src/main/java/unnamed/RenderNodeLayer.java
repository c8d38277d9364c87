/*
 * A Compose graphics layer backed by an Android RenderNode. Property setters keep each value in a
 * field for the matching getter and forward it to the node; record lends the shared Compose canvas
 * and draw scope to a drawing block while the node records its display list, and drawInto replays
 * that list onto a display-list canvas. Clipping comes from clipEnabled and hasOutline, and the
 * node's layer type from layerType and blendMode, so updateClipping and updateLayerType rerun
 * whenever one of those inputs changes. Sizes and pivots are packed longs with X or width in the
 * high 32 bits.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderNodeLayer implements LayerImpl {
    /**
     * Shared by all instances; getAndSet flips it atomically, so only the first layer constructed
     * runs fixInitialState.
     */
    public static final AtomicBoolean sFirstInstance = new AtomicBoolean(true);
    /**
     * Holds the Compose canvas whose nativeCanvas record swaps for the node's recording canvas.
     */
    public final LayerCanvasHolder layerContainer;
    public final RenderNode renderNode;
    /**
     * Set when setPivotOffset gets the unspecified offset; setPosition then re-centers the pivot
     * on every size change.
     */
    public boolean pivotCentered;
    public float translationX;
    public float translationY;
    public float elevation;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public float scaleX;
    public float scaleY;
    public float alpha;
    /**
     * Packed size: width in the high 32 bits, height in the low 32, e.g. 100x40 is (100L << 32) |
     * 40.
     */
    public long size;
    public boolean clipEnabled;
    public boolean clipToOutlineApplied;
    public boolean clipToBoundsApplied;
    /**
     * Starts at 3; any other value makes updateLayerType force an offscreen layer.
     */
    public int blendMode;
    /**
     * The shadow color fields change only on API 28 and above; on older levels the setters ignore
     * the value and these stay black.
     */
    public long ambientShadowColor;
    public long spotShadowColor;

    public RenderNodeLayer(
            AndroidComposeView view,
            LayerCanvasHolder container,
            DrawScopeImpl drawParams) {

        this.layerContainer = container;
        this.drawParams = drawParams;
        this.renderNode = RenderNode.create("Compose", view);
        this.size = 0L;
        this.outlineSize = 0L;
        if (sFirstInstance.getAndSet(false)) {
            fixInitialState(renderNode);
        }
        renderNode.setClipToBounds(false);
        // Runs while layerPaint is still null, so the node gets no layer paint until a blend mode
        // is set.
        applyLayerType(0);
        this.layerType = 0;
        this.blendMode = 3;
        this.alpha = 1.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.spotShadowColor = Colors.BLACK;
        this.ambientShadowColor = Colors.BLACK;
        this.cameraDistance = 8.0F;
    }

    // Writes every property back once so that the first render node starts from a known state.
    private void fixInitialState(RenderNode node) {
        node.setScaleX(node.getScaleX());
        node.setScaleY(node.getScaleY());
        node.setTranslationX(node.getTranslationX());
        node.setTranslationY(node.getTranslationY());
        node.setElevation(node.getElevation());
        node.setRotation(node.getRotation());
        node.setRotationX(node.getRotationX());
        node.setRotationY(node.getRotationY());
        node.setCameraDistance(node.getCameraDistance());
        node.setPivotX(node.getPivotX());
        node.setPivotY(node.getPivotY());
        node.setClipToOutline(node.getClipToOutline());
        node.setClipToBounds(false);
        node.setAlpha(node.getAlpha());
        node.isValid();
        node.setLeftTopRightBottom(0, 0, 0, 0);
        node.offsetLeftAndRight(0);
        node.offsetTopAndBottom(0);
        // Shadow color accessors are only touched from API 28, the same guard the shadow setters
        // use.
        if (Build.VERSION.SDK_INT >= 28) {
            RenderNodeShadowColorHelper.setAmbientShadowColor(node, RenderNodeShadowColorHelper.getAmbientShadowColor(node));
            RenderNodeShadowColorHelper.setSpotShadowColor(node, RenderNodeShadowColorHelper.getSpotShadowColor(node));
        }
        RenderNodeDisplayLists.discard(node);
        node.setLayerType(0);
        node.setHasOverlappingRendering(node.hasOverlappingRendering());
    }

    @Override
    public final CoroutineContext3 getEffect() {
        return null;
    }

    @Override
    public final void setPosition(int x, int y, long s) {
        // The shift pair sign-extends the low 32 bits into height, e.g. s = (200L << 32) | 50
        // gives width 200 and height 50.
        final int width = (int) (s >> 32);
        final int height = (int) (s << 32 >> 32);
        // Bounds are set on every call; the pivot and the stored size change only when the size
        // differs.
        renderNode.setLeftTopRightBottom(x, y, x + width, y + height);
        if (!IntSizes.areEqual(this.size, s)) {
            if (pivotCentered) {
                // Centered pivot for width 200 and height 50 is (100, 25).
                renderNode.setPivotX(width / 2f);
                renderNode.setPivotY(height / 2f);
            }
            this.size = s;
        }
    }

    @Override
    public final float getTranslationX() {
        return translationX;
    }

    @Override
    public final void setTranslationX(float tx) {
        // Each setter stores the value before forwarding it, so the property getters read fields
        // rather than the node.
        this.translationX = tx;
        renderNode.setTranslationX(tx);
    }

    @Override
    public final float getTranslationY() {
        return translationY;
    }

    @Override
    public final void setTranslationY(float ty) {
        this.translationY = ty;
        renderNode.setTranslationY(ty);
    }

    @Override
    public final float getElevation() {
        return elevation;
    }

    @Override
    public final void setElevation(float e) {
        this.elevation = e;
        renderNode.setElevation(e);
    }

    @Override
    public final float getRotationZ() {
        return rotationZ;
    }

    @Override
    public final void setRotationZ(float r) {
        this.rotationZ = r;
        renderNode.setRotation(r);
    }

    @Override
    public final float getRotationX() {
        return rotationX;
    }

    @Override
    public final void setRotationX(float r) {
        this.rotationX = r;
        renderNode.setRotationX(r);
    }

    @Override
    public final float getRotationY() {
        return rotationY;
    }

    @Override
    public final void setRotationY(float r) {
        this.rotationY = r;
        renderNode.setRotationY(r);
    }

    @Override
    public final float getCameraDistance() {
        return cameraDistance;
    }

    @Override
    public final void setCameraDistance(float amount) {
        this.cameraDistance = amount;
        // The node gets the negated amount, while getCameraDistance returns the amount as passed.
        renderNode.setCameraDistance(-amount);
    }

    @Override
    public final float getScaleX() {
        return scaleX;
    }

    @Override
    public final void setScaleX(float sx) {
        this.scaleX = sx;
        renderNode.setScaleX(sx);
    }

    @Override
    public final float getScaleY() {
        return scaleY;
    }

    @Override
    public final void setScaleY(float sy) {
        this.scaleY = sy;
        renderNode.setScaleY(sy);
    }

    @Override
    public final void setPivotOffset(long pivot) {
        // An unspecified offset centers the pivot in the layer.
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            pivotCentered = true;
            // Centers on the current size, e.g. 100x40 puts the pivot at (50, 20); with size still
            // 0 it is (0, 0) until setPosition supplies a size.
            renderNode.setPivotX(
                    (int) (size >> 32) / 2f
            );
            renderNode.setPivotY(
                    (int) (size & 0xffffffffL) / 2f
            );
        } else {
            pivotCentered = false;
            // Otherwise each half of the pivot long holds raw float bits, high for X and low for
            // Y.
            renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
            renderNode.setPivotY(Float.intBitsToFloat((int) (pivot << 32 >> 32)));
        }
    }

    @Override
    public final Matrix getMatrix() {
        // One matrix is allocated and reused, so a returned matrix is overwritten by the next
        // call.
        if (matrix == null) {
            matrix = new Matrix();
        }
        renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        renderNode.setAlpha(alpha);
    }

    @Override
    public final void setClip(boolean v) {
        this.clipEnabled = v;
        updateClipping();
    }

    @Override
    public final int getCompositingStrategy() {
        return layerType;
    }

    @Override
    public final void setCompositingStrategy(int layerType) {
        // The stored strategy is what the getter returns, even when blendMode makes the node use a
        // hardware layer instead.
        this.layerType = layerType;
        updateLayerType();
    }

    @Override
    public final int getBlendMode() {
        return blendMode;
    }

    @Override
    public final void setBlendMode(int blendMode) {
        // An unchanged mode returns early, skipping a new Xfermode and a layer-type reapply.
        if (this.blendMode == blendMode) {
            return;
        }
        this.blendMode = blendMode;
        Paint paint = layerPaint;
        // The paint is created once and kept; applyLayerType hands it to the node as the layer
        // paint.
        if (layerPaint == null) {
            paint = new Paint();
            layerPaint = paint;
        }
        paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(blendMode)));
        updateLayerType();
    }

    @Override
    public final void discardDisplayList() {
        RenderNodeDisplayLists.discard(this.renderNode);
    }

    @Override
    public final boolean isValid() {
        return renderNode.isValid();
    }

    @Override
    public final long getAmbientShadowColor() {
        return ambientShadowColor;
    }

    @Override
    public final void setAmbientShadowColor(long color) {
        // Below API 28 the call is ignored and the getter keeps the previous color.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = color;
            RenderNodeShadowColorHelper.setAmbientShadowColor(this.renderNode, ColorConversion.toArgb(color));
        }
    }

    @Override
    public final long getSpotShadowColor() {
        return spotShadowColor;
    }

    @Override
    public final void setSpotShadowColor(long color) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = color;
            RenderNodeShadowColorHelper.setSpotShadowColor(this.renderNode, ColorConversion.toArgb(color));
        }
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        // outlineSize can enlarge the recording area in record; a null outline clears hasOutline,
        // so clipping falls back to bounds.
        this.outlineSize = outlineSize;
        this.renderNode.setOutline(outline);
        this.hasOutline = outline != null;
        updateClipping();
    }

    @Override
    public final void record(DensityScope density,
                  Context2 direction,
                  LayerNode drawObserver,
                  ActionHandler block) {
        // Each recording dimension is the larger of size and outlineSize, e.g. size 100x40 and
        // outline 120x30 record 120x40.
        final DisplayListCanvas canvas = renderNode.start(
                Math.max((int) (this.size >> 32), (int) (this.outlineSize >> 32)),
                Math.max((int) (this.size << 32 >> 32), (int) (this.outlineSize << 32 >> 32))
        );

        try {
            // The shared Compose canvas wraps the node's recording canvas while the block draws;
            // its previous native canvas is put back afterwards.
            final WrappedCanvas composeCanvas = this.layerContainer.canvas;
            final Canvas previousCanvas = composeCanvas.nativeCanvas;
            composeCanvas.nativeCanvas = canvas;
            final DrawScopeImpl drawParams = this.drawParams;
            final DrawContext drawScope = drawParams.drawContext;

            long previousSize = SizeConversion.toSize(this.size);
            // The draw context's current density, direction, canvas, size and layer are captured
            // so they can be restored after the block.
            DensityScope previousDensity = ((DrawScopeImpl) drawScope.scope).drawParams.density;
            Context2 previousDirection = ((DrawScopeImpl) drawScope.scope).drawParams.direction;
            DrawingCanvas previousCanvasScope = drawScope.getCanvas();
            long previousSizeScope = drawScope.getSize();
            LayerNode previousScope = (LayerNode) drawScope.layer;

            // Lends the draw scope to this layer: the given density, direction and observer, the
            // wrapped canvas, and the layer size from SizeConversion.toSize.
            drawScope.setDensity(density);
            drawScope.setDirection(direction);
            drawScope.setCanvas(composeCanvas);
            drawScope.setSize(previousSize);
            drawScope.layer = drawObserver;

            // The save and restore around the block undo any transform or clip it leaves on the
            // canvas.
            composeCanvas.save();
            try {
                block.invoke(drawParams);
            } finally {
                composeCanvas.restore();

                drawScope.setDensity(previousDensity);
                drawScope.setDirection(previousDirection);
                drawScope.setCanvas(previousCanvasScope);
                drawScope.setSize(previousSizeScope);
                drawScope.layer = previousScope;
            }
            composeCanvas.nativeCanvas = previousCanvas;
        } finally {
            // end pairs with start even when drawing throws, so the node leaves recording mode.
            renderNode.end(canvas);
        }
    }

    @Override
    public final void drawInto(DrawingCanvas canvas) {
        final Canvas renderCanvas = CanvasDefaults.emptyCanvas;
        // getClass throws NullPointerException if the wrapped native canvas is null, and the cast
        // throws ClassCastException unless it is a DisplayListCanvas.
        final Canvas target = ((WrappedCanvas) canvas).nativeCanvas;
        target.getClass();
        ((DisplayListCanvas) target).drawRenderNode(this.renderNode);
    }

    @Override
    public final void refreshLayerType() {
        updateLayerType();
    }

    public final DrawScopeImpl drawParams;
    public boolean hasOutline;
    public int layerType;
    public Paint layerPaint;
    public Matrix matrix;
    /**
     * Packed like size; record uses it to widen the recording area.
     */
    public long outlineSize;

    /**
     * Enabled with an outline clips to the outline, enabled without one clips to bounds, and
     * disabled clears both; only flags that changed are sent to the node.
     */
    public final void updateClipping() {
        final boolean clipToBounds = clipEnabled && !hasOutline;
        final boolean clipToOutline = clipEnabled && hasOutline;
        if (clipToBounds != clipToBoundsApplied) {
            this.clipToBoundsApplied = clipToBounds;
            renderNode.setClipToBounds(clipToBounds);
        }
        if (clipToOutline != clipToOutlineApplied) {
            this.clipToOutlineApplied = clipToOutline;
            renderNode.setClipToOutline(clipToOutline);
        }
    }

    /**
     * Strategy 1 uses a hardware layer with overlapping rendering, 2 uses no layer and declares no
     * overlap, and any other value uses no layer with overlap; each passes the current layerPaint,
     * which may be null.
     */
    public final void applyLayerType(int layerType) {
        final int type;
        final Paint paint;
        final RenderNode renderNode = this.renderNode;
        if (layerType == 1) {
            type = View.LAYER_TYPE_HARDWARE;
            paint = layerPaint;
            renderNode.setLayerType(type);
            renderNode.setLayerPaint(paint);
            renderNode.setHasOverlappingRendering(true);
        } else if (layerType == 2) {
            type = View.LAYER_TYPE_NONE;
            paint = layerPaint;
            renderNode.setLayerType(type);
            renderNode.setLayerPaint(paint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            type = View.LAYER_TYPE_NONE;
            paint = layerPaint;
            renderNode.setLayerType(type);
            renderNode.setLayerPaint(paint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    // Any blend mode other than the default needs an offscreen layer.
    public final void updateLayerType() {
        // E.g. strategy 2 with blend mode 3 applies 2, but strategy 2 with any other blend mode
        // applies 1.
        int layerType = this.layerType;
        if (layerType == 1 || this.blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(layerType);
        }
    }
}
