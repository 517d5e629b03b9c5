/*
 * Holds a gold summary made of rule text, a total and a list of per-record entries, each entry a
 * GoldListBean. All members are plain accessors with no checks.
 */
package com.brateria.holdonaiglasses.model.mine;

import java.io.Serializable;
import java.util.List;

public class GetGoldBean implements Serializable {

    private String goldRule;
    private int goldSum;
    /**
     * Stays null until setGoldList is called. The getter hands back this same list reference.
     */
    private List<GoldListBean> goldList;



    public String getGoldRule() {
        return goldRule;
    }

    public void setGoldRule(String goldRule) {
        this.goldRule = goldRule;
    }

    public int getGoldSum() {
        return goldSum;
    }

    public void setGoldSum(int goldSum) {
        this.goldSum = goldSum;
    }

    public List<GoldListBean> getGoldList() {
        return goldList;
    }

    public void setGoldList(List<GoldListBean> goldList) {
        this.goldList = goldList;
    }

    /**
     * One gold record. Its goldSum is a separate field from the outer total, and nothing here
     * keeps the two consistent or sums the list.
     */
    public static class GoldListBean {

        private int goldSum;
        private String goldContent;
        private String goldTime;
        private int goldCoin;
        private int goldType;

        public int getGoldSum() {
            return goldSum;
        }

        public void setGoldSum(int goldSum) {
            this.goldSum = goldSum;
        }

        public String getGoldContent() {
            return goldContent;
        }

        public void setGoldContent(String goldContent) {
            this.goldContent = goldContent;
        }

        public String getGoldTime() {
            return goldTime;
        }

        public void setGoldTime(String goldTime) {
            this.goldTime = goldTime;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getGoldType() {
            return goldType;
        }

        public void setGoldType(int goldType) {
            this.goldType = goldType;
        }
    }
}
