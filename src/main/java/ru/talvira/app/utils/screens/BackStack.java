/*
 * Manages fragment screens for one activity: one current screen fills the container, and the
 * screens list holds those kept behind it, with its last element as the top. Each change replaces
 * the container's fragment in commitScreen and reports the shown screen to the optional listener
 * after commit. Screens in the stack receive this instance through setBackStack and get null when
 * dropped. While the activity is paused, showScreen only queues screens, and onResume replays them
 * in order.
 */
package ru.talvira.app.utils.screens;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.ScreenGroup;

public final class BackStack implements LifecycleObserver {

    private final AppCompatActivity activity;
    private final int containerId;
    private final Function1 screenListener;
    private final ArrayList<AppScreen> screens;
    private AppScreen currentScreen;
    private boolean resumed;
    private ArrayList<AppScreen> pendingScreens;

    public BackStack(AppCompatActivity activity, int containerId, Function1<? super AppScreen, Unit> screenListener) {
        this.activity = activity;
        this.containerId = containerId;
        this.screenListener = screenListener;
        activity.getLifecycle().addObserver(this);
        resumed = true;
        pendingScreens = new ArrayList<>();
        screens = new ArrayList<>();
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set, replaceCurrent falls back to false.
     */
    public static void showScreen$default(BackStack backStack, AppScreen screen, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        backStack.showScreen(screen, z);
    }

    /**
     * Same bridge for openInGroup, defaulting keepRoot to false when bit 2 is set.
     */
    public static boolean openInGroup$default(BackStack backStack, ScreenGroup group, boolean keepRoot, Function0 builder, int i, Object obj) {
        if ((i & 2) != 0) {
            keepRoot = false;
        }
        boolean result = backStack.openInGroup(group, keepRoot, builder);
        return result;
    }

    /**
     * Makes the screen current without touching the screens list, so callers remove it from there
     * themselves. The animation flag is turned off around the commit and then set back to its
     * saved value.
     */
    private final AppScreen attachScreen(AppScreen screen) {
        boolean canUpdate = screen.isAnimationEnabled();
        screen.setAnimationEnabled(false);
        commitScreen(screen);
        screen.setBackStack(this);
        screen.setAnimationEnabled(canUpdate);
        currentScreen = screen;
        return screen;
    }

    private final void commitScreen(AppScreen screen) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, screen);
        // The listener runs only once the transaction has committed, not when commit is called.
        transaction.runOnCommit(() -> notifyShown(this, screen));

        transaction.commit();
    }

    private static final void notifyShown(BackStack backStack, AppScreen screen) {
        Function1 listener = backStack.screenListener;
        if (listener != null) {
            listener.invoke(screen);
        }
    }

    public final boolean goBack() {
        AppScreen topScreen = getCurrentScreen();
        // The current screen may consume back first, and then the stack is left unchanged.
        if ((topScreen != null ? topScreen.onBackPressed() : false) != false) {
            return true;
        }
        if (!hasScreens()) {
            return false;
        }
        AppScreen currentScreen = getCurrentScreen();
        if (currentScreen != null) {
            currentScreen.setBackStack(null);
        }
        // The top of the list becomes current, and the screen being left is dropped rather than
        // pushed back.
        AppScreen screen = CollectionsKt.removeLastOrNull(screens);
        this.currentScreen = screen;
        if (screen != null) {
            screen.setBackStack(this);
            getScreens().remove(screen);
            commitScreen(screen);
        }
        return true;
    }

    public final boolean popToName(String name) {
        if (!containsName(name)) {
            return false;
        }
        // With screens [A, B, C] and name "A", the current screen, then C, then B are detached, A
        // becomes current and the list ends empty.
        if (currentScreen != null) {
            currentScreen.setBackStack(null);
        }
        while (screens.size() > 0) {
            AppScreen attachScreen = CollectionsKt.removeLastOrNull(screens);
            this.currentScreen = attachScreen;
            if (attachScreen == null) {
                break;
            } else if (Intrinsics.areEqual(attachScreen.getScreenName(), name)) {
                attachScreen.setBackStack(this);
                commitScreen(attachScreen);
                return true;
            } else {
                attachScreen.setBackStack(null);
            }
        }
        return false;
    }

    public final boolean popToGroup(ScreenGroup group, boolean keepRoot) {
        boolean isContainsGroup = containsGroup(group);
        boolean groupFound = false;
        if (isContainsGroup) {
            AppScreen oldScreen = getCurrentScreen();
            if (oldScreen != null) {
                boolean save = oldScreen.isAnimationEnabled();
                oldScreen.setAnimationEnabled(false);
                oldScreen.setAnimationEnabled(save);
                if (oldScreen.isKeptInBackStack()) {
                    getScreens().add(oldScreen);
                } else {
                    oldScreen.setBackStack(null);
                }
            }
            // Splits the list into the group's screens and the rest, and each keeps its original
            // order.
            ArrayList otherScreens = new ArrayList(screens.size());
            ArrayList groupScreens = new ArrayList(screens.size());
            int size = screens.size();

            if (size > 0) {
                for (int i = 0; i < size; ++i) {
                    AppScreen it = (AppScreen) screens.get(i);
                    if (it.getGroup() == group) {
                        groupScreens.add(it);
                        continue;
                    }
                    otherScreens.add(it);
                }
            }
            // With screens [A1, X, A2], kept current Y and group A, no keepRoot attaches A2 and
            // leaves [X, Y, A1]; keepRoot attaches A1 and leaves [X, Y].
            if (!keepRoot) {
                // Shows the latest screen of the group other than the one being left
                ListIterator listIterator = groupScreens.listIterator(groupScreens.size());

                while (true) {
                    if (!listIterator.hasPrevious()) {
                        break;
                    }
                    AppScreen element = (AppScreen) listIterator.previous();
                    listIterator.remove();
                    if (!Intrinsics.areEqual(element, oldScreen)) {
                        attachScreen(element);
                        break;
                    }
                }
            } else {
                Iterator it = groupScreens.iterator();
                if (it.hasNext()) {
                    AppScreen element = (AppScreen) it.next();
                    attachScreen(element);
                }
                // With keepRoot only the root is attached, and every other screen of the group
                // leaves the list.
                groupScreens.clear();
            }
            screens.clear();
            screens.addAll(otherScreens);
            screens.addAll(groupScreens);
            groupFound = true;
        }
        return groupFound;
    }

    public final boolean openInGroup(ScreenGroup group, boolean keepRoot, Function0<? extends AppScreen> builder) {
        // Returns true only when the current screen is already in the group and, after the
        // optional pop to the group root, no screen of that group is left in the list; the builder
        // is not called in that case.
        AppScreen current = getCurrentScreen();
        if (current != null && (current.getGroup() == group)) {
            // When the top of the list is in the same group, popping with keepRoot attaches the
            // group root and drops the group's other screens from the list.
            if ((getTopScreen() != null ? getTopScreen().getGroup() : null) == current.getGroup()) {
                popToGroup(group, true /* keepRoot */);
            }

            Iterator<AppScreen> iterator = getScreens().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    iterator = null;
                    break;
                }
                if (iterator.next().getGroup() == group) {
                    break;
                }
            }
            if (iterator == null) {
                return true;
            }
        }
        // If the group is not in the list, a new screen from the builder is shown with the current
        // one pushed back, and then every screen of that group is removed from the list.
        if (!popToGroup(group, keepRoot)) {
            showScreen$default(this, builder.invoke(), false, 2, (Object) null);
            removeGroup(group);
        }
        return false;
    }

    /**
     * Counts only screens behind the current one, because the current screen is not in the list.
     */
    public final boolean hasScreens() {
        return screens.size() > 0;
    }

    /**
     * Null-safe equality, so a null name matches a screen whose name is null.
     */
    public final boolean containsName(String name) {
        Iterator objects = screens.iterator();
        do {
            if (!objects.hasNext()) {
                return false;
            }
        } while (!Intrinsics.areEqual(name, ((AppScreen) objects.next()).getScreenName()));
        return true;
    }

    public final boolean containsGroup(ScreenGroup groupName) {
        Iterator it = screens.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (((AppScreen) it.next()).getGroup() != groupName);
        return true;
    }

    public final void clear() {
        Iterator it = screens.iterator();
        while (it.hasNext()) {
            ((AppScreen) it.next()).setBackStack(null);
        }
        screens.clear();
    }

    /**
     * Returns the live list, so changes made through it change the stack directly.
     */
    public final ArrayList<AppScreen> getScreens() {
        return screens;
    }

    public final AppScreen getCurrentScreen() {
        return currentScreen;
    }

    public final AppScreen getTopScreen() {
        return hasScreens() ? (AppScreen) screens.get(screens.size() - 1) : null;
    }

    public final void showScreen(AppScreen screen, boolean replaceCurrent) {
        if (resumed) {
            AppScreen oldScreen = getCurrentScreen();
            if (oldScreen != null) {
                // The current screen can veto the change, and then nothing happens and the new
                // screen is not queued.
                if (!oldScreen.canBeReplacedBy(screen)) {
                    return;
                }
                // The old screen stays behind the new one unless replaceCurrent is set or it opts
                // out of the back stack, and in those cases it is detached.
                if (!replaceCurrent && oldScreen.isKeptInBackStack()) {
                    getScreens().add(oldScreen);
                } else {
                    oldScreen.setBackStack(null);
                }
            }
            this.currentScreen = screen;
            screen.setBackStack(this);
            commitScreen(screen);
        } else {
            pendingScreens.add(screen);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        resumed = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Set before the replay so that each queued screen is shown at once rather than queued
        // again; each one replays with replaceCurrent false.
        resumed = true;
        Iterator it = pendingScreens.iterator();

        while (it.hasNext()) {
            AppScreen screen = (AppScreen) it.next();
            showScreen$default(this, screen, false, 2, (Object) null);
        }
        // Clearing after the loop is sound because showScreen does not add to the queue once
        // resumed.
        pendingScreens.clear();
    }

    /**
     * Releases only the listed screens, not the current one, and leaves the list as it is.
     */
    public final void releaseScreens() {
        Iterator it = screens.iterator();

        while (it.hasNext()) {
            AppScreen screen = (AppScreen) it.next();
            screen.release();
        }
    }

    public final void removeByName(String name) {
        removeIf(new ScreenNameFilter(name));
    }

    /**
     * Removes through the iterator so that deleting during the walk keeps iteration valid, and
     * each removed screen is detached.
     */
    public final void removeIf(Function1<? super AppScreen, Boolean> filter) {
        Iterator it = screens.iterator();

        while (it.hasNext()) {
            AppScreen s = (AppScreen) it.next();
            if (((Boolean) filter.invoke(s)).booleanValue()) {
                s.setBackStack(null);
                it.remove();
            }
        }
    }

    public final void removeGroup(ScreenGroup group) {
        Iterator it = screens.iterator();

        while (it.hasNext()) {
            AppScreen s = (AppScreen) it.next();
            if (s.getGroup() == group) {
                s.setBackStack(null);
                it.remove();
            }
        }
    }

}
