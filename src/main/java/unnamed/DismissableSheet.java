/*
 * Sheet contract covering the cancel check, dismissal, controller access and change notification.
 */
package unnamed;

public interface DismissableSheet {

    boolean isCancelable();

    void dismiss();

    SheetController getController();

    void notifyChanged();
}
