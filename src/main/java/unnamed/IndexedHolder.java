/*
 * Pairs a Scrollable source with a position as an immutable PositionedItem.
 */
package unnamed;

public final class IndexedHolder implements PositionedItem {
	public final Scrollable source;
	public final int position;

	public IndexedHolder(Scrollable source, int position) {
		this.position = position;
		this.source = source;
	}
}
