/*
 * Adapts a WrappedMenu to the platform Menu interface by forwarding each call. Every MenuItem
 * handed out passes through wrapMenuItem, which keeps wrappers in the ItemCache held in the
 * inherited secondary field; sub-menus are returned as the wrapped menu produces them. Methods
 * that drop items from the wrapped menu first remove the matching cached wrappers, keeping the
 * cache in step with the menu. Group settings, shortcuts and size go straight to the wrapped menu.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public class MenuWrapper extends ScreenPresenter implements Menu {

    public final WrappedMenu wrapped;

    @Override
    public final SubMenu addSubMenu(int titleRes) {
        return this.wrapped.addSubMenu(titleRes);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return this.wrapped.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return this.wrapped.addSubMenu(groupId, itemId, order, titleRes);
    }

    public MenuWrapper(Context context, WrappedMenu wrappedObj) {
        super(context);
        // A null menu is rejected at construction; TaskDispatcher2.fail reports it and, should it
        // return, throw null raises a NullPointerException.
        if(wrappedObj == null) {
            TaskDispatcher2.fail("Wrapped Object can not be null.");
            throw null;
        }

        this.wrapped = wrappedObj;
    }

    @Override
    public final MenuItem add(int titleRes) {
        return this.wrapMenuItem(this.wrapped.add(titleRes));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return this.wrapMenuItem(this.wrapped.addItem(groupId, itemId, order, title));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return this.wrapMenuItem(this.wrapped.add(groupId, itemId, order, titleRes));
    }

    @Override
    public final MenuItem add(CharSequence title) {
        // A title-only item gets group, id and order of zero, the platform's NONE value.
        return this.wrapMenuItem(this.wrapped.addItem(0, 0, 0, title));
    }

    @Override
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // The wrapped menu fills a scratch array of the same length with its own items, and each
        // is then wrapped into the caller's array slot by slot; for example a caller array of 3
        // receives three wrapped items at indexes 0 to 2. With a null out-array nothing is
        // collected.
        MenuItem[] wrappedItems = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
        int result = this.wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, wrappedItems);
        if(wrappedItems != null) {
            int length = wrappedItems.length;
            for(int index = 0; index < length; ++index) {
                outSpecificItems[index] = this.wrapMenuItem(wrappedItems[index]);
            }
        }

        return result;
    }

    @Override
    public final SubMenu addSubMenu(CharSequence title) {
        // Title-only sub-menus likewise use zero for group, id and order.
        return this.wrapped.addSubMenu(0, 0, 0, title);
    }

    @Override
    public final void clear() {
        // Cached wrappers are dropped before the wrapped menu is cleared; when the cache is null
        // only the wrapped menu is cleared.
        ItemCache cache = (ItemCache) this.secondary;
        if(cache != null) {
            cache.clear();
        }

        this.wrapped.clear();
    }

    @Override
    public final void close() {
        this.wrapped.close();
    }

    @Override
    public final MenuItem findItem(int id) {
        return this.wrapMenuItem(this.wrapped.findItem(id));
    }

    @Override
    public final MenuItem getItem(int index) {
        return this.wrapMenuItem(this.wrapped.getItem(index));
    }

    @Override
    public final boolean hasVisibleItems() {
        return this.wrapped.hasVisibleItems();
    }

    @Override
    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        return this.wrapped.isShortcutKey(keyCode, event);
    }

    @Override
    public final boolean performIdentifierAction(int id, int flags) {
        return this.wrapped.performIdentifierAction(id, flags);
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return this.wrapped.performShortcut(keyCode, event, flags);
    }

    @Override
    public final void removeGroup(int groupId) {
        if(((ItemCache)(this.secondary)) != null) {
            int index = 0;
            // count is reread on each pass because removal shrinks the cache.
            while(index < ((ItemCache)(this.secondary)).count) {
                if(((SupportItem)((ItemCache)(this.secondary)).itemAt(index)).getGroupId() == groupId) {
                    ((ItemCache)(this.secondary)).removeAt(index);
                    // Stepping back after a removal makes the next pass check the entry that
                    // shifted into this slot; for example two adjacent wrappers of the group at 2
                    // and 3 are both removed while the index sits at 2.
                    --index;
                }

                ++index;
            }
        }

        this.wrapped.removeGroup(groupId);
    }

    @Override
    public final void removeItem(int id) {
        if(((ItemCache)(this.secondary)) != null) {
            int index = 0;
            while(index < ((ItemCache)(this.secondary)).count) {
                if(((SupportItem)((ItemCache)(this.secondary)).itemAt(index)).getItemId() == id) {
                    ((ItemCache)(this.secondary)).removeAt(index);
                    // Item ids are treated as unique, so only the first cached wrapper with this
                    // id is removed.
                    break;
                }

                ++index;
            }
        }

        this.wrapped.removeItem(id);
    }

    @Override
    public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        this.wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public final void setGroupEnabled(int group, boolean enabled) {
        this.wrapped.setGroupEnabled(group, enabled);
    }

    @Override
    public final void setGroupVisible(int group, boolean visible) {
        this.wrapped.setGroupVisible(group, visible);
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {
        this.wrapped.setQwertyMode(isQwerty);
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }
}
