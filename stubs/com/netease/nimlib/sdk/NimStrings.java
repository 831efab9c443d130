package com.netease.nimlib.sdk;

import java.io.Serializable;

// Stand-in for the NetEase IM SDK: texts the SDK shows in notifications.
public class NimStrings implements Serializable {
}
