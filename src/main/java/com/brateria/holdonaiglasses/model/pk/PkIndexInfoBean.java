/*
 * Declares an empty model class here, with no fields or methods.
 */
package com.brateria.holdonaiglasses.model.pk;

public class PkIndexInfoBean {
}
