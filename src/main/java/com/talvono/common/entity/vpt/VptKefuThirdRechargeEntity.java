/*
 * Wraps a single nested DataDTO in a data field. The DTO holds a recharge amount, a coin count, a
 * recharge id, a timestamp and a pay url.
 */
package com.talvono.common.entity.vpt;

public class VptKefuThirdRechargeEntity {
    private DataDTO data;

    /**
     * Returns null until setData runs, so callers must check it before reading nested values.
     */
    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built without an outer instance. Unset numeric fields read
     * as 0 and payUrl reads as null.
     */
    public static class DataDTO {
        /**
         * Stored as a binary double, so decimal amounts such as 0.1 may not be held exactly.
         */
        private double rechargeAmount;
        private long numberOfCoins;
        private long rechargeId;
        private long timestamp;
        private String payUrl;

        public double getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(double rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public long getNumberOfCoins() {
            return numberOfCoins;
        }

        public void setNumberOfCoins(long numberOfCoins) {
            this.numberOfCoins = numberOfCoins;
        }

        public long getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(long rechargeId) {
            this.rechargeId = rechargeId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
