/*
 * Exposes an item's timestamp, scale and bounds through three getters.
 */
package unnamed;

public interface ItemMetrics {
   long getTimestamp();

   float getScale();

   StreamAdapters getBounds();
}
