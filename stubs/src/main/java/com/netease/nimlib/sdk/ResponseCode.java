// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the result codes.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    short RES_SUCCESS = 200;
    short RES_ETIMEOUT = 408;
    short RES_ENONEXIST = 404;
    short RES_EXCEPTION = 1000;
    /** The network cannot reach the IM server. */
    short RES_ENONET = 415;
}
