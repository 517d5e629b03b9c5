/*
 * Holds a titled group of test types, where each type has an oid, an image string, a level, a name
 * and a subject id. The class only stores values through getters and setters, and the type list
 * stays null until it is set.
 */
package com.brateria.holdonaiglasses.model.user;

import java.util.List;

public class TestType {

    private String title;
    private List<TypeBean> type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * One test type entry; its field names are in snake_case and the getters and setters copy
     * those names, for example getType_name.
     */
    public static class TypeBean {

        private int oid;
        private String type_img;
        /**
         * The level is kept as a String, not a number, so callers must parse it before comparing
         * levels.
         */
        private String level;
        private String type_name;
        private int subject_id;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }
    }
}
