/*
 * Holds one public icon value, which reads 0 until it is assigned.
 */
package com.brateria.holdonaiglasses.model.homepage;

public class ReadingHomeCardBean {
    public int headerIcon;
}
