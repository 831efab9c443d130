// Stand-in for the NetEase IM SDK: result codes.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final short RES_SUCCESS = 200;
    public static final short RES_ENONEXIST = 404;
    public static final short RES_EPARAM = 414;
    public static final short RES_EXCEPTION = 1000;
    public static final short RES_OFFLINE = 1;
    public static final short RES_IN_BLACK_LIST = 7101;
}
