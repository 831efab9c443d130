/*
 * Mutable record of one trade order: id, recharge amount, creation and update times, order state,
 * a VptPrettyNumEntity, a recharge user number and svipFlag, all behind getters and setters. The
 * boxed fields stay null until they are set. svipFlag is a primitive boolean that defaults to
 * false and uses the getter name isSvipFlag.
 */
package com.talvono.mine.entity;

import com.talvono.common.entity.vpt.VptPrettyNumEntity;

public class TradeListEntity {
    private Long id;
    private Integer rechargeAmount;
    private Long createTime;
    private Integer orderState;
    private Long updateTime;
    private VptPrettyNumEntity prettyDreamNoVO;
    private Integer rechargeUserNumber;
    /**
     * Being primitive, an unset value cannot be told apart from an explicit false.
     */
    private boolean svipFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(Integer rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public VptPrettyNumEntity getPrettyDreamNoVO() {
        return prettyDreamNoVO;
    }

    public void setPrettyDreamNoVO(VptPrettyNumEntity prettyDreamNoVO) {
        this.prettyDreamNoVO = prettyDreamNoVO;
    }

    public Integer getRechargeUserNumber() {
        return rechargeUserNumber;
    }

    public void setRechargeUserNumber(Integer rechargeUserNumber) {
        this.rechargeUserNumber = rechargeUserNumber;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }
}
