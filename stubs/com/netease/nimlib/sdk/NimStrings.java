// Stand-in for the NetEase IM SDK: texts the SDK shows in notifications.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class NimStrings implements Serializable {
}
