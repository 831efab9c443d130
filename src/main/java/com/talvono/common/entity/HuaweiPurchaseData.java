/*
 * Holds an order id and a product id as plain strings for one purchase; both are null until set.
 */
package com.talvono.common.entity;

public class HuaweiPurchaseData {
    private String orderId;
    private String productId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
