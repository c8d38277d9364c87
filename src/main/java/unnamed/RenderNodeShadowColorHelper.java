/*
 * Static pass-through wrappers that read and write a RenderNode's ambient and spot shadow colors
 * as int colors, keeping these RenderNode calls in one class.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeShadowColorHelper {
    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
