package com.brateria.holdonaiglasses.model.user;

/**
 * The logged-in user as the server returns it. token is also the id the server takes wherever a
 * userId is asked. age and mac stay null until known; mac is the bound glasses' MAC.
 */
public class UserInfo {

    private String token;
    private String name;
    private String age;
    private String mac;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
