/*
 * Declares an empty model class holding one empty nested static class.
 */
package com.brateria.holdonaiglasses.model.mine;

public class ErrorBookInfoListBean {

    public static class BookListBean {
    }
}
