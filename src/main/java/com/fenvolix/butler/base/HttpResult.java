package com.fenvolix.butler.base;

/**
 * The server's answer: JSON {"code": 200, "msg": "...", "data": ...}.
 * Success when code == 200; otherwise msg says why and BaseObserver shows it.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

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
