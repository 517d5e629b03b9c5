/*
 * Defines int constants for the locating, failed and succeeded states, along with a State
 * annotation that is kept only in source.
 */
package com.brateria.holdonaiglasses.model.user.city;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    /**
     * 定位
     */
    public static final int LOCATING = 123;
    /**
     * 定位失败
     */
    public static final int FAILURE = 321;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 132;
    /**
     * With SOURCE retention the annotation is dropped at compile time, and nothing here ties it to
     * the three constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{
    }
}
