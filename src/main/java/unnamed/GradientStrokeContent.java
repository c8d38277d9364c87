/*
 * Draws a stroke whose paint uses an animated linear or radial gradient. The constructor maps the
 * model's cap and join ordinals to Paint enums and creates animations for the colour stops and
 * both end points. It adds this object as a listener to each animation and adds each animation to
 * the layer. Each draw turns the three animations' progress into an integer cache key and reuses
 * the cached shader for that key, building and storing a new shader only on a miss. A value
 * callback for the colour property installs an override animation whose colours replace the
 * model's stops.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends StrokeContentBase {
    /**
     * Null until a colour callback is added. When set, its Integer array replaces the gradient
     * colours in applyColorOverride.
     */
    public OverrideAnimation colorAnimation;
    public final LongCache linearCache = new LongCache(null);
    public final LongCache radialCache = new LongCache(null);
    public final RectF boundsRect = new RectF();
    public final String name;
    public final int gradientType;
    public final boolean hidden;
    /**
     * Number of cache buckets per unit of progress: the composition's frame span divided by 32.
     * E.g. a span of 96 gives 3, so progress 0.5 rounds to bucket 2. A span below 32 gives 0,
     * which makes every key 17.
     */
    public final int cacheScale;
    public final FrameAnimation gradientStops;
    public final FrameAnimation startPoint;
    public final FrameAnimation endPoint;

    public GradientStrokeContent(AnimationHost host, AnimationLayer layer, GradientStrokeModel model) {
        // Ordinal 0 maps to a butt cap, 1 to round and any other value to square. Join ordinals 0
        // to 2 map to miter, round and bevel, and any larger ordinal gives a null join.
        super(host, layer, switch (ApplicationValidator.ordinal(model.capType)) { case 0 -> Paint.Cap.BUTT; case 1 -> Paint.Cap.ROUND; default -> Paint.Cap.SQUARE; },
                switch (ApplicationValidator.ordinal(model.joinType)) { case 0 -> Paint.Join.MITER; case 1 -> Paint.Join.ROUND; case 2 -> Paint.Join.BEVEL; default -> null; },
                model.miterLimit, model.opacity, model.width, model.dashes, model.dashOffset);
        this.name = model.name;
        this.gradientType = model.gradientType;
        this.hidden = model.hidden;
        this.cacheScale = (int) (host.composition.frameSpan() / 32.0f);
        AnimationNode stopsAnimation = model.colorStops.createAnimation();
        this.gradientStops = (FrameAnimation) stopsAnimation;
        stopsAnimation.addListener(this);
        layer.addAnimation(stopsAnimation);
        AnimationNode startAnimation = model.startPoint.createAnimation();
        this.startPoint = (FrameAnimation) startAnimation;
        startAnimation.addListener(this);
        layer.addAnimation(startAnimation);
        AnimationNode endAnimation = model.endPoint.createAnimation();
        this.endPoint = (FrameAnimation) endAnimation;
        endAnimation.addListener(this);
        layer.addAnimation(endAnimation);
    }

    public final int[] applyColorOverride(int[] iArr) {
        OverrideAnimation animation = this.colorAnimation;
        if (animation != null) {
            Integer[] numArr = (Integer[]) animation.getValue();
            // A new array is allocated only when the override count differs from the given array's
            // length; otherwise the override colours are written into the given array.
            if (iArr.length != numArr.length) {
                iArr = new int[numArr.length];
            }
            for (int i = 0; i < iArr.length; i++) {
                iArr[i] = numArr[i].intValue();
            }
        }
        return iArr;
    }

    public final int computeCacheKey() {
        // Each progress is scaled and rounded, and zero components are skipped. E.g. start 2, end
        // 0 and stops 1 give 2*527 = 1054, then 1054*31 = 32674. Because the components are
        // multiplied, different progress combinations can share a key.
        int iRound = Math.round(this.startPoint.progress * this.cacheScale);
        int iRound2 = Math.round(this.endPoint.progress * this.cacheScale);
        int iRound3 = Math.round(this.gradientStops.progress * this.cacheScale);
        int i = 17;
        if (iRound != 0) {
            i = iRound * 527;
        }
        if (iRound2 != 0) {
            i = i * 31 * iRound2;
        }
        return iRound3 != 0 ? i * 31 * iRound3 : i;
    }

    @Override
    public final void addValueCallback(PropertyCallback callback, Object obj) {
        super.addValueCallback(callback, obj);
        // Only the colour-array property installs an override. Any earlier override is removed
        // from the layer first, so a single override animation is active.
        if (obj == RenderDefaults.emptyIntegers) {
            OverrideAnimation current = this.colorAnimation;
            AnimationLayer layer = this.layer;
            if (current != null) {
                layer.removeAnimation(current);
            }
            OverrideAnimation animation = new OverrideAnimation(callback, null);
            this.colorAnimation = animation;
            animation.addListener(this);
            layer.addAnimation(this.colorAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, DrawExtras extras) {
        Shader shaderB;
        if (this.hidden) {
            return;
        }
        getBounds(this.boundsRect, matrix, false);
        // Type 1 is drawn linear and every other type radial. Each kind has its own cache, so
        // equal keys of the two kinds never collide.
        if (this.gradientType == 1) {
            long jComputeCacheKey = computeCacheKey();
            shaderB = (LinearGradient) this.linearCache.get(jComputeCacheKey);
            if (shaderB == null) {
                PointF pointF = (PointF) this.startPoint.getValue();
                PointF pointF2 = (PointF) this.endPoint.getValue();
                ColorStops stops = (ColorStops) this.gradientStops.getValue();
                shaderB = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, applyColorOverride(stops.colors), stops.positions, Shader.TileMode.CLAMP);
                this.linearCache.put(shaderB, jComputeCacheKey);
            }
        } else {
            long jComputeCacheKey2 = computeCacheKey();
            shaderB = (RadialGradient) this.radialCache.get(jComputeCacheKey2);
            if (shaderB == null) {
                PointF pointF3 = (PointF) this.startPoint.getValue();
                PointF pointF4 = (PointF) this.endPoint.getValue();
                ColorStops stops2 = (ColorStops) this.gradientStops.getValue();
                int[] iArrG = applyColorOverride(stops2.colors);
                float[] fArr = stops2.positions;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // The radius is the distance from the start point to the end point; e.g. (0,0) to
                // (3,4) gives 5.
                float fHypot = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                shaderB = new RadialGradient(f, f2, fHypot, iArrG, fArr, Shader.TileMode.CLAMP);
                this.radialCache.put(shaderB, jComputeCacheKey2);
            }
        }
        // The shader has to be on the paint before the base draw runs, so that the stroke uses it.
        this.paint.setShader(shaderB);
        super.draw(canvas, matrix, i, extras);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
