/*
 * Five independent boolean flags, shaped like ExceptionBean but with the cervical flag split into
 * separate up-or-down and left-or-right flags. All start false, and nothing here derives one flag
 * from another. Setters drop the is prefix, so JavaBeans introspection exposes properties such as
 * shock and cervicalUpOrDownEx.
 */
package com.brateria.holdonaiglasses.model.device;

public class ExceptionShock10Bean {
    private boolean isShock;
    private boolean isCervicalUpOrDownEx;
    private boolean isCervicalLeftOrRightEx;
    private boolean isDistanceEx;
    private boolean isLightEx;

    public boolean isShock() {
        return isShock;
    }

    public void setShock(boolean shock) {
        isShock = shock;
    }

    public boolean isCervicalUpOrDownEx() {
        return isCervicalUpOrDownEx;
    }

    public void setCervicalUpOrDownEx(boolean cervicalUpOrDownEx) {
        isCervicalUpOrDownEx = cervicalUpOrDownEx;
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

    public boolean isCervicalLeftOrRightEx() {
        return isCervicalLeftOrRightEx;
    }

    public void setCervicalLeftOrRightEx(boolean cervicalLeftOrRightEx) {
        isCervicalLeftOrRightEx = cervicalLeftOrRightEx;
    }
}
