/*
 * Public-field record of order id, content, product id and sign strings.
 */
package com.talvono.common.entity.vpt;

public class VptHwPayCacheEntity {
    public String orderId;
    public String content;
    public String productId;
    public String sign;
}
