// Stand-in for the unserved com.github.gzuliyujiang (AndroidPicker) library: a county of the address picker.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A county, by name. */
public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
