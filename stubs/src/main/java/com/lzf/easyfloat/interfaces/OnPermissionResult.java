// Stand-in for the unserved com.lzf.easyfloat library: the overlay permission request result.
package com.lzf.easyfloat.interfaces;

/** Told whether the overlay permission is granted after the request. */
public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
