/*
 * Value holder pairing an action name with payment parameters, with equality, hash and text built
 * from both fields.
 */
package ru.talvira.app.logic.navigation;

public final class ActionParams {
    public final String actionName;
    public final TargetScreen.Payment.Params paymentParams;

    public ActionParams(String actionName, TargetScreen.Payment.Params paymentParams) {
        this.actionName = actionName;
        this.paymentParams = paymentParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionParams)) {
            return false;
        }
        ActionParams actionParams = (ActionParams) obj;
        // Both fields are dereferenced, so a null field throws NullPointerException here and in
        // hashCode.
        return this.actionName.equals(actionParams.actionName) && this.paymentParams.equals(actionParams.paymentParams);
    }

    public final int hashCode() {
        // Computes actionName's hash times 31 plus paymentParams' hash, so equal objects give
        // equal hashes.
        return this.paymentParams.hashCode() + (this.actionName.hashCode() * 31);
    }

    public final String toString() {
        return "Params(actionName=" + this.actionName + ", paymentParams=" + this.paymentParams + ")";
    }
}
