/*
 * Data model for one saved favorite: the ids of the favorite, its user, subject and question, and
 * a time, all kept as strings. It also holds a nested question record with text, options, answer,
 * explanation and a list of knows/knowsid pairs. Nothing is parsed or checked, and each getter
 * returns the stored reference as is. There are no serialization annotations, so any name-based
 * mapper binds keys to these exact field names, including the underscored question_info.
 */
package com.brateria.holdonaiglasses.model;

import java.util.List;

public class FavorBean {

    private String favorid;
    private String favoruserid;
    private String favorsubjectid;
    private String favorquestionid;
    /**
     * The time stays a String and no format is enforced here, so callers that compare or display
     * it must parse it themselves.
     */
    private String favortime;
    /**
     * Stays null until set, so callers must check it before reading the nested question.
     */
    private QuestionInfoBean question_info;

    public String getFavorid() {
        return favorid;
    }

    public void setFavorid(String favorid) {
        this.favorid = favorid;
    }

    public String getFavoruserid() {
        return favoruserid;
    }

    public void setFavoruserid(String favoruserid) {
        this.favoruserid = favoruserid;
    }

    public String getFavorsubjectid() {
        return favorsubjectid;
    }

    public void setFavorsubjectid(String favorsubjectid) {
        this.favorsubjectid = favorsubjectid;
    }

    public String getFavorquestionid() {
        return favorquestionid;
    }

    public void setFavorquestionid(String favorquestionid) {
        this.favorquestionid = favorquestionid;
    }

    public String getFavortime() {
        return favortime;
    }

    public void setFavortime(String favortime) {
        this.favortime = favortime;
    }

    public QuestionInfoBean getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(QuestionInfoBean question_info) {
        this.question_info = question_info;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing FavorBean.
     */
    public static class QuestionInfoBean {

        private String question;
        private String questionselect;
        private String questionanswer;
        private String questiondescribe;
        private List<QuestionknowsidBean> questionknowsid;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestionselect() {
            return questionselect;
        }

        public void setQuestionselect(String questionselect) {
            this.questionselect = questionselect;
        }

        public String getQuestionanswer() {
            return questionanswer;
        }

        public void setQuestionanswer(String questionanswer) {
            this.questionanswer = questionanswer;
        }

        public String getQuestiondescribe() {
            return questiondescribe;
        }

        public void setQuestiondescribe(String questiondescribe) {
            this.questiondescribe = questiondescribe;
        }

        /**
         * Returns the list object it holds, not a copy, so changes made through it show up in this
         * bean. It is null if never set.
         */
        public List<QuestionknowsidBean> getQuestionknowsid() {
            return questionknowsid;
        }

        public void setQuestionknowsid(List<QuestionknowsidBean> questionknowsid) {
            this.questionknowsid = questionknowsid;
        }

        /**
         * Pairs a knows value with its knowsid. Both are plain strings with no checks.
         */
        public static class QuestionknowsidBean {

            private String knows;
            private String knowsid;

            public String getKnowsid() {
                return knowsid;
            }

            public void setKnowsid(String knowsid) {
                this.knowsid = knowsid;
            }

            public String getKnows() {
                return knows;
            }

            public void setKnows(String knows) {
                this.knows = knows;
            }
        }
    }
}
