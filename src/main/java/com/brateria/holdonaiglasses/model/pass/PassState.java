/*
 * Holds one user's progress in a game: an overall stage score and gold amount kept as strings, the
 * user and game ids, and a list of per-stage records. The class only stores values through plain
 * getters and setters and does no parsing or checks, so any conversion of the string fields is
 * left to callers.
 */
package com.brateria.holdonaiglasses.model.pass;

import java.io.Serializable;
import java.util.List;

public class PassState {

    /**
     * The overall score is a String here, while each stage's score is an int, so callers must
     * parse it before doing arithmetic with stage scores.
     */
    private String stageScore;
    private String gold;
    private String userId;
    private String gameId;
    /**
     * Stays null until setStageStages is called, so callers iterating it must check for null.
     */
    private List<StageStagesBean> stageStages;

    public String getStageScore() {
        return stageScore;
    }

    public void setStageScore(String stageScore) {
        this.stageScore = stageScore;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public List<StageStagesBean> getStageStages() {
        return stageStages;
    }

    public void setStageStages(List<StageStagesBean> stageStages) {
        this.stageStages = stageStages;
    }

    /**
     * One stage entry; its int fields default to 0 and the flag defaults to false when they are
     * never set.
     */
    public static class StageStagesBean implements Serializable {

        /**
         * The getter is isBoxOpend and the setter is setBoxOpend, so the bean property name
         * derived from these accessors is boxOpend, not isBoxOpend.
         */
        private boolean isBoxOpend;
        private String stageId;
        private int stageIndex;
        private int stageScore;
        private int stageType;

        public boolean isBoxOpend() {
            return isBoxOpend;
        }

        public void setBoxOpend(boolean boxOpend) {
            isBoxOpend = boxOpend;
        }

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public int getStageIndex() {
            return stageIndex;
        }

        public void setStageIndex(int stageIndex) {
            this.stageIndex = stageIndex;
        }

        public int getStageScore() {
            return stageScore;
        }

        public void setStageScore(int stageScore) {
            this.stageScore = stageScore;
        }

        public int getStageType() {
            return stageType;
        }

        public void setStageType(int stageType) {
            this.stageType = stageType;
        }
    }
}
