/*
 * Four independent boolean flags, set and read through setters and is-getters, all false on a new
 * instance; nothing here ties one flag to another.
 */
package com.brateria.holdonaiglasses.model.device;

public class ExceptionBean {
    /**
     * Accessors are named isCervicalEx and setCervicalEx, so bean tooling that derives property
     * names from accessors sees cervicalEx rather than isCervicalEx.
     */
    private boolean isCervicalEx;
    private boolean isDistanceEx;
    private boolean isLightEx;
    private boolean isShock;

    public boolean isCervicalEx() {
        return isCervicalEx;
    }

    public void setCervicalEx(boolean cervicalEx) {
        isCervicalEx = cervicalEx;
    }

    public boolean isDistanceEx() {
        return isDistanceEx;
    }

    public void setDistanceEx(boolean distanceEx) {
        isDistanceEx = distanceEx;
    }

    public boolean isLightEx() {
        return isLightEx;
    }

    public void setLightEx(boolean lightEx) {
        isLightEx = lightEx;
    }

    public boolean isShock() {
        return isShock;
    }

    public void setShock(boolean shock) {
        isShock = shock;
    }
}
