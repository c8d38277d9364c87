/*
 * Forwards one kind of host event to a FragmentManager, chosen by kind: a Configuration, an
 * Integer value, a multi-window change or a picture-in-picture change. Each branch acts only while
 * manager.N() returns true and then calls the matching manager method with false as its last
 * argument; otherwise the event is dropped.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentEventConsumer implements ValueConsumer {
    public final int kind;
    public final androidx.fragment.app.FragmentManager manager;

    public FragmentEventConsumer(androidx.fragment.app.FragmentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void accept(Object payload) {
        int kind = this.kind;
        androidx.fragment.app.FragmentManager manager = this.manager;
        switch (kind) {
            case 0: {
                // The payload must match the type for kind; a mismatch throws ClassCastException.
                Configuration configuration = (Configuration) payload;
                if (manager.N()) {
                    manager.j(false, configuration);
                    break;
                }
                break;
            }
            case 1: {
                // Kind 1 reacts only when the Integer payload equals 80; any other value is
                // ignored.
                if (manager.N() && ((Integer) payload).intValue() == 80) {
                    manager.n(false);
                    break;
                }
                break;
            }
            case 2: {
                MultiWindowModeInfo event = (MultiWindowModeInfo) payload;
                if (manager.N()) {
                    manager.o(event.isInMultiWindowMode, false);
                    break;
                }
                break;
            }
            // Every kind other than 0, 1 and 2 treats the payload as PictureInPictureModeInfo.
            default: {
                PictureInPictureModeInfo event = (PictureInPictureModeInfo) payload;
                if (manager.N()) {
                    manager.t(event.isInPictureInPictureMode, false);
                    break;
                }
                break;
            }
        }
    }
}
