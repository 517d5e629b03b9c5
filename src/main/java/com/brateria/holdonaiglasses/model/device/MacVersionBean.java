/*
 * Declares an empty model class here, with no fields or methods.
 */
package com.brateria.holdonaiglasses.model.device;

public class MacVersionBean {
}
