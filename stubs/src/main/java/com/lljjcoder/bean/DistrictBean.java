// Stand-in for the unserved com.lljjcoder (CityPicker) library: a region of the picker.
package com.lljjcoder.bean;

/** A region with its name. */
public class DistrictBean {
    private String name;

    public DistrictBean() {
    }

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
