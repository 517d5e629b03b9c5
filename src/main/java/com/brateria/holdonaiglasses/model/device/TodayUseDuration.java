package com.brateria.holdonaiglasses.model.device;

/**
 * Today's totals from the glasses, in the shape of one uploaded static record: syTime is the use
 * time in minutes, ydTime / fydTime normal / unusual reading minutes, lightSum minutes in
 * sufficient light, stepNum steps. It is uploaded as it stands.
 */
public class TodayUseDuration extends UploadStaticDataBean.DataBean {
}
