/*
 * Declares an empty model class here, with no fields or methods.
 */
package com.brateria.holdonaiglasses.model.live;

public class LiveList {
}
