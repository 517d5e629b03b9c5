/*
 * Describes a city with a linkage id, a name and a letter, and works out which section of an
 * indexed list it belongs in. getSection groups cities by the first letter of letter, keeps the
 * whole label for located and hot cities, and sends everything else to #.
 */
package com.brateria.holdonaiglasses.model.user.city;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class City  {
    private String linkageid;
    private String name;
    private String letter;
    public City(String id ,String name, String leter){
        this.linkageid = id;
        this.name = name;
        this.letter = leter;
    }
    /**
     * 获取分组标题，获取不到则返回 # 默认分组
     * @return  A-Z；定位城市、热门城市返回原标签；获取不到返回 #
     */
    public String getSection() {
        if (TextUtils.isEmpty(letter)) {
            return "#";
        }
        // Only the first character of letter is checked, so "abc" gives section "A".
        String firstChar = letter.substring(0, 1);
        if (Pattern.compile("[a-zA-Z]").matcher(firstChar).matches()) {
            return firstChar.toUpperCase();
        }else if(TextUtils.equals(firstChar,"定") ||
                TextUtils.equals(firstChar,"热")
                ){
            // Returns the whole label, not just its first character, so each located or hot city
            // (see the subclasses) gets a section titled with its full label.
            return letter;
        }
        return "#";

    }

    public String getLinkageid() {
        return linkageid;
    }

    public void setLinkageid(String linkageid) {
        this.linkageid = linkageid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
