/*
 * Data holder for a recharge agent's profile and sales figures. It includes identity fields,
 * contact and notice text, a balance, level and flag ints, and totals. Getters and setters store
 * values as given.
 */
package com.talvono.common.entity;

public class DcRechargeEntity {
    /**
     * Primitive fields read 0 when missing, while the boxed Long fields below read null.
     */
    private long userId;
    private String icon;
    private String nickname;
    private String linkedPhone;
    private String notice;
    /**
     * A raw long; this class applies no unit or formatting.
     */
    private long balanceAmount;
    private String yxAccid;
    /**
     * Raw ints with no mapping to meanings here.
     */
    private int officialFlag;
    private int supplierLevel;
    private String dreamNo;
    /**
     * Boxed, so these getters can return null; unboxing a null into a primitive long throws
     * `NullPointerException`.
     */
    private Long gmvOfSeven;
    private Long gmvOfTotal;
    /**
     * Kept as text and never parsed here.
     */
    private String date;
    private Long totalDiamond;
    private Long totalOrder;
    /**
     * A string rather than a number, so any arithmetic needs parsing first.
     */
    private String successRate;
    private String realCountryCode;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLinkedPhone() {
        return linkedPhone;
    }

    public void setLinkedPhone(String linkedPhone) {
        this.linkedPhone = linkedPhone;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public int getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(int officialFlag) {
        this.officialFlag = officialFlag;
    }

    public int getSupplierLevel() {
        return supplierLevel;
    }

    public void setSupplierLevel(int supplierLevel) {
        this.supplierLevel = supplierLevel;
    }

    public String getDreamNo() {
        return dreamNo;
    }

    public void setDreamNo(String dreamNo) {
        this.dreamNo = dreamNo;
    }

    public Long getGmvOfSeven() {
        return gmvOfSeven;
    }

    public void setGmvOfSeven(Long gmvOfSeven) {
        this.gmvOfSeven = gmvOfSeven;
    }

    public Long getGmvOfTotal() {
        return gmvOfTotal;
    }

    public void setGmvOfTotal(Long gmvOfTotal) {
        this.gmvOfTotal = gmvOfTotal;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(Long totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public Long getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(Long totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }
}
