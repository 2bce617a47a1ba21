/*
 * Gives fastble errors an app-side type; the copy constructor takes code and description from a
 * non-null BleException.
 */
package com.fenlazo.support.ble.exception;

import com.clj.fastble.exception.BleException;

public class AppBleException extends BleException {

    public AppBleException(int code, String description) {
        super(code, description);
    }

    public AppBleException(BleException bleException){
        this(bleException.getCode(), bleException.getDescription());
    }
}
