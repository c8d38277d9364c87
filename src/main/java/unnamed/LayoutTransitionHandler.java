/*
 * Tracks which edges of an item's bounds change during a transition and keeps reference counts on
 * the owner's transition entries. Only items whose state flags meet mask 519 take part.
 * onItemAdded raises every entry's refCount, and onItemRemoved lowers it and finishes entries that
 * reach zero, so adds and removes must pair. onItemChanged saves a changed-edge bitmask for each
 * item in changeFlags, and onLayoutChanged turns those masks into a RectF of fractions.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LayoutTransitionHandler extends BaseTransitionListener {
	public final TransitionOwner owner;
	public final HashMap changeFlags = new HashMap();

	public LayoutTransitionHandler(TransitionOwner transitionOwner) {
		super(0);
		this.owner = transitionOwner;
	}

	@Override // unnamed.BaseTransitionListener
	public final void onItemRemoved(ItemHolder itemHolder) {
		ArrayList arrayList = this.owner.entries;
		int flags = itemHolder.state.getFlags() & 519;
		if (flags != 0) {
			// The item's saved edge mask is dropped before the counts fall, so a removed item no
			// longer feeds onLayoutChanged.
			this.changeFlags.remove(itemHolder);
			for (int size = arrayList.size() - 1; size >= 0; size--) {
				TransitionEntry transitionEntry = (TransitionEntry) arrayList.get(size);
				int refCount = transitionEntry.refCount;
				// An entry finishes only when its count drops from positive to zero. For example,
				// 1 going to 0 calls finish, while 0 going to -1 does not.
				boolean wasActive = refCount > 0;
				transitionEntry.refCount = refCount - 1;
				if (wasActive && transitionEntry.refCount == 0) {
					transitionEntry.finish();
				}
			}
		}
	}

	@Override // unnamed.BaseTransitionListener
	public final void onItemAdded(ItemHolder itemHolder) {
		ArrayList arrayList = this.owner.entries;
		int flags = itemHolder.state.getFlags() & 519;
		if (flags != 0) {
			for (int size = arrayList.size() - 1; size >= 0; size--) {
				((TransitionEntry) arrayList.get(size)).refCount++;
			}
		}
	}

	@Override // unnamed.BaseTransitionListener
	public final kzb onLayoutChanged(kzb windowInsets, List list) {
		ArrayList arrayList = this.owner.entries;
		// Edges that no item changed stay at 1.0. The list is walked from the end, so the
		// lowest-index item that sets an edge wins. For example, a mask of 5 with fraction 0.3
		// sets left and right to 0.3.
		RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
		int size = list.size() - 1;
		int combinedFlags = 0;
		while (true) {
			if (size < 0) {
				break;
			}
			ItemHolder itemHolder = (ItemHolder) list.get(size);
			Integer num = (Integer) this.changeFlags.get(itemHolder);
			if (num != null) {
				int intValue = num.intValue();
				float fraction = itemHolder.state.getFraction();
				if ((intValue & 1) != 0) {
					rectF.left = fraction;
				}
				if ((intValue & 2) != 0) {
					rectF.top = fraction;
				}
				if ((intValue & 4) != 0) {
					rectF.right = fraction;
				}
				if ((intValue & 8) != 0) {
					rectF.bottom = fraction;
				}
				// This collects every edge bit that any listed item changed.
				combinedFlags |= intValue;
			}
			size--;
		}
		Bounds.combine(windowInsets.impl.get(519), windowInsets.impl.get(64));
		for (int entryIndex = arrayList.size() - 1; entryIndex >= 0; entryIndex--) {
			TransitionEntry entry = (TransitionEntry) arrayList.get(entryIndex);
			Bounds entryBounds = entry.bounds;
			ArrayList effects = entry.effects;
			for (int effectIndex = effects.size() - 1; effectIndex >= 0; effectIndex--) {
				Effect effect = (Effect) effects.get(effectIndex);
				if ((0 & combinedFlags) != 0) {
					throw null;
				}
			}
		}
		return windowInsets;
	}

	@Override // unnamed.BaseTransitionListener
	public final ViewPagerHolder onItemChanged(ItemHolder itemHolder, ViewPagerHolder viewPagerHolder) {
		int changed;
		// Items outside mask 519 keep whatever mask was saved for them before.
		if ((itemHolder.state.getFlags() & 519) != 0) {
			Bounds bounds = (Bounds) viewPagerHolder.second;
			Bounds otherBounds = (Bounds) viewPagerHolder.first;
			// Each edge of the second bound is compared with the first. For example, if only top
			// and bottom differ, the mask is 2|8 = 10.
			if (bounds.left != otherBounds.left) {
				changed = 1;
			} else {
				changed = 0;
			}
			if (bounds.top != otherBounds.top) {
				changed |= 2;
			}
			if (bounds.right != otherBounds.right) {
				changed |= 4;
			}
			if (bounds.bottom != otherBounds.bottom) {
				changed |= 8;
			}
			this.changeFlags.put(itemHolder, Integer.valueOf(changed));
		}
		return viewPagerHolder;
	}
}
