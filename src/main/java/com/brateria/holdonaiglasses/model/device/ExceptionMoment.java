/*
 * Pairs an int exception value with an int timeFlag; both fields are package-private, so classes
 * in the same package can bypass the accessors.
 */
package com.brateria.holdonaiglasses.model.device;

public class ExceptionMoment {

    int exception;
    int timeFlag;

    public int getException() {
        return exception;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }
}
