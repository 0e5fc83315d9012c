/*
 * Holds a single untyped settings list with a getter and setter; it stays null until set.
 */
package com.dortezo.linphonelibrary.data.model;

import java.util.List;

public class TestBean {

    private List<Object> setting;

    public List<Object> getSetting() {
        return setting;
    }

    public void setSetting(List<Object> setting) {
        this.setting = setting;
    }
}
