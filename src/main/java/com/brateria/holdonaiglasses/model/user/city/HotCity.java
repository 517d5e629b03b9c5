/*
 * A City whose letter is fixed to the hot-city label, so getSection returns that label as its
 * section.
 */
package com.brateria.holdonaiglasses.model.user.city;

public class HotCity extends City {

    public HotCity(String id, String name) {
        super(id, name, "热门城市");
    }
}
