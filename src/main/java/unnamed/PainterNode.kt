/*
 * Draws a node's background color and painter fill inside a shape, then draws its content. When
 * brush is Shapes.rectangle it fills the whole draw size directly. Otherwise it needs an outline,
 * which is reused while the draw size, layout direction and brush match the cached keys, and is
 * otherwise computed under read observation into pendingOutline. clearCache drops the cached keys
 * and outline and requests a redraw, so the next draw rebuilds the outline.
 */
package unnamed

class PainterNode : NodeBase(), DrawingNode, CacheOwnerNode, SemanticsOwnerNode {
   @JvmField
   var painter: PaintSource? = null

   @JvmField
   var alpha = 0f

   @JvmField
   var brush: OutlineShape? = null

   @JvmField
   var size: Long = 0L

   @JvmField
   var cachedSize: Long = 0L

   @JvmField
   var cachedLayoutDirection: LayoutDirectionKind? = null

   @JvmField
   var cachedOutline: ShapeOutline? = null

   @JvmField
   var cachedBrush: OutlineShape? = null

   @JvmField
   var pendingOutline: ShapeOutline? = null

   /**
    * Setting cachedLayoutDirection and cachedBrush to null makes the next key check fail whenever
    * the current direction and brush are non-null.
    */
   override fun clearCache() {
      cachedSize = 9205357640488583168L
      cachedLayoutDirection = null
      cachedOutline = null
      cachedBrush = null
      NodeInvalidator.invalidateDraw(this)
   }

   override fun drawBackground(receiver: PropertyReceiver) {
      SemanticsHelpers.setShape(receiver, brush)
   }

   override fun draw(scope: ContentDrawer) {
      val drawScope = scope.drawScope
      if (brush === Shapes.rectangle) {
         // The color held in size is drawn only when it is not ColorValues.unspecified; the
         // painter is then drawn over it.
         if (!ColorValues.equalsValue(size, ColorValues.unspecified)) {
            DrawScopes.drawRect(scope, size, 0L, 126)
         }

         val currentPainter = painter
         if (currentPainter != null) {
            scope.drawBrushRect(
               currentPainter,
               0L,
               DrawScopes.offsetSize(scope.drawScope.currentSize(), 0L),
               alpha,
               PaintStyle.fill
            )
         }
      } else {
         var outline: ShapeOutline?
         if (SizeValues.same(drawScope.currentSize(), cachedSize) &&
            scope.layoutDirection == cachedLayoutDirection &&
            cachedBrush == brush
         ) {
            // All keys match, so an outline from an earlier draw must exist here.
            outline = cachedOutline!!
         } else {
            // The callback computes the outline and leaves it in pendingOutline
            NodeObservation.observeReads(this, ShowMapSheetAction(27, this, scope))
            // pendingOutline is only a hand-off slot; clearing it keeps a value from one
            // computation from being read by a later one.
            outline = pendingOutline
            pendingOutline = null
         }
         // Keys are stored on every path, including a cache hit, so they always describe the
         // outline in cachedOutline.
         cachedOutline = outline
         cachedSize = drawScope.currentSize()
         cachedLayoutDirection = scope.layoutDirection
         cachedBrush = brush
         // The observed computation must leave a non-null outline, or this throws.
         outline!!
         val fill = PaintStyle.fill
         if (!ColorValues.equalsValue(size, ColorValues.unspecified)) {
            val color = size
            if (outline is RectOutline) {
               val rect = outline.rect
               // Offset packs left into the high and top into the low 32 bits
               val topLeft = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
               scope.drawColorRect(color, topLeft, RectSizes.sizeOf(rect), fill, 3)
            } else if (outline is RoundedOutline) {
               val path = outline.roundRectPath
               if (path != null) {
                  scope.drawColorPath(path, color, fill)
               } else {
                  val roundRect = outline.roundRect
                  val top = roundRect.top
                  val left = roundRect.left
                  // Both corner radii come from the high 32 bits of the top-left radius read as a
                  // float, so every corner uses that one radius.
                  val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                  val width = roundRect.right - left
                  val height = roundRect.bottom - top
                  drawScope.params.canvas.drawRoundRect(
                     left,
                     top,
                     left + width,
                     top + height,
                     radius,
                     radius,
                     CanvasScope.paintForColor(drawScope, color, fill, 3)
                  )
               }
            } else {
               if (outline !is PathOutline) {
                  // An outline that is none of the three known kinds is reported, and the method
                  // returns without drawing the painter or the content.
                  ErrorReporter.unexpectedBranch()
                  return
               }
               scope.drawColorPath(outline.path, color, fill)
            }
         }

         val currentPainter = painter
         if (currentPainter != null) {
            val currentAlpha = alpha
            // The painter follows the same shape dispatch as the color above, using alpha in every
            // case.
            if (outline is RectOutline) {
               val rect = outline.rect
               val topLeft = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
               scope.drawBrushRect(currentPainter, topLeft, RectSizes.sizeOf(rect), currentAlpha, fill)
            } else if (outline is RoundedOutline) {
               val path = outline.roundRectPath
               if (path != null) {
                  scope.drawBrushPath(path, currentPainter, currentAlpha, fill, 3)
               } else {
                  val roundRect = outline.roundRect
                  val top = roundRect.top
                  val left = roundRect.left
                  val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                  val width = roundRect.right - left
                  val height = roundRect.bottom - top
                  val canvasScope = scope.drawScope
                  canvasScope.params.canvas.drawRoundRect(
                     left,
                     top,
                     left + width,
                     top + height,
                     radius,
                     radius,
                     canvasScope.paintForBrush(currentPainter, fill, currentAlpha, null, 3, 1)
                  )
               }
            } else {
               if (outline !is PathOutline) {
                  ErrorReporter.unexpectedBranch()
                  return
               }
               scope.drawBrushPath(outline.path, currentPainter, currentAlpha, fill, 3)
            }
         }
      }

      // Content is drawn last so it sits above the background and the painter.
      scope.drawContent()
   }

   /**
    * Returning false opts out of auto invalidation; clearCache requests redraws itself through
    * invalidateDraw.
    */
   override fun shouldAutoInvalidate(): Boolean = false
}
