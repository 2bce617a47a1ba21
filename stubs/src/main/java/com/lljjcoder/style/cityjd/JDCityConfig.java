// Stand-in for the unserved com.lljjcoder (CityPicker) library: the picker's settings.
package com.lljjcoder.style.cityjd;

/** The picker settings; the stand-in has none to set. */
public class JDCityConfig {
    private JDCityConfig() {
    }

    /** Builds a config. */
    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
