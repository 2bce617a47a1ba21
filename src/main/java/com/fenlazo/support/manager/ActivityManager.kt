/*
 * Declares ActivityManager, a class with no fields, methods or behavior.
 */
package com.fenlazo.support.manager

class ActivityManager {
}
