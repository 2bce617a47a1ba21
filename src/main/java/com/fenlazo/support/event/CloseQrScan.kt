/*
 * Field-less marker class; only its type carries meaning to whoever receives it.
 */
package com.fenlazo.support.event

class CloseQrScan
