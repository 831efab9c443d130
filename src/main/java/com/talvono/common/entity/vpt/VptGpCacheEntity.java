/*
 * Public-field record of order, product, state, time and token values, with no accessors or logic.
 */
package com.talvono.common.entity.vpt;

public class VptGpCacheEntity {
    public String orderId;
    public boolean acknowledged;
    public String packageName;
    public String productId;
    public int purchaseState;
    public long purchaseTime;
    public String purchaseToken;
}
