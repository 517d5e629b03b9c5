/*
 * A City whose letter is always set to the located-city label, so getSection returns that label as
 * its section.
 */
package com.brateria.holdonaiglasses.model.user.city;

public class LocatedCity extends City {
    /**
     * 定位城市
     */
    public LocatedCity(String id, String name, String leter) {
        super(id, name, "定位城市");
    }

}
