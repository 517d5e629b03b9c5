/*
 * Server response envelope with a status code, a message and a typed data payload; it can only be
 * read through getters.
 */
package basic.common.model;

/**
 * 服务器统一返回格式 {code, msg, data}
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
