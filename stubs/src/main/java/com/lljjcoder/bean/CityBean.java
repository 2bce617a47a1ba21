// Stand-in for the unserved com.lljjcoder (CityPicker) library: a region of the picker.
package com.lljjcoder.bean;

/** A region with its name. */
public class CityBean {
    private String name;

    public CityBean() {
    }

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
