package com.brateria.holdonaiglasses.model.device;

/**
 * The glasses' latest reading, in the shape of one uploaded details record: angle1 is the neck
 * angle and angle2 the eye-fatigue angle (each signed by its flag), distance in mm,
 * lightIntensity in lux, and the exception flags. It is uploaded as it stands.
 */
public class RealTimeStatus extends UploadDetailsDataBean.DataBean {

    @Override
    public String toString() {
        return "RealTimeStatus{angle1=" + getAngle1() + ", angle1Flag=" + getAngle1Flag() + ", angle2=" + getAngle2()
                + ", angle2Flag=" + getAngle2Flag() + ", distance=" + getDistance() + ", light=" + getLightIntensity()
                + ", exJz=" + getExJzFlag() + ", exJl=" + getExJlFlag() + ", exGz=" + getExGzFlag() + "}";
    }
}
