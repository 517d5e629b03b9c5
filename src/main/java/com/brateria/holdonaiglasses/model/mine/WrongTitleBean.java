/*
 * Holds a mistake-book result: right and wrong counts plus a list of entries.
 */
package com.brateria.holdonaiglasses.model.mine;

import java.io.Serializable;
import java.util.List;

public class WrongTitleBean implements Serializable {

    /**
     * Stored as given, not counted from myErrBookList, so the counts may differ from the list's
     * contents.
     */
    private int trueCount;
    private int errCount;
    /**
     * Stays null until set, and the getter returns this same reference.
     */
    private List<MyErrBookListBean> myErrBookList;

    public int getTrueCount() {
        return trueCount;
    }

    public void setTrueCount(int trueCount) {
        this.trueCount = trueCount;
    }

    public int getErrCount() {
        return errCount;
    }

    public void setErrCount(int errCount) {
        this.errCount = errCount;
    }

    public List<MyErrBookListBean> getMyErrBookList() {
        return myErrBookList;
    }

    public void setMyErrBookList(List<MyErrBookListBean> myErrBookList) {
        this.myErrBookList = myErrBookList;
    }

    public static class MyErrBookListBean {

        private int code;
        private int errId;
        private boolean isTrue;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getErrId() {
            return errId;
        }

        public void setErrId(int errId) {
            this.errId = errId;
        }

        /**
         * The accessor names are built from the field name isTrue, which is why this reads
         * isIsTrue.
         */
        public boolean isIsTrue() {
            return isTrue;
        }

        public void setIsTrue(boolean isTrue) {
            this.isTrue = isTrue;
        }
    }
}
