/*
 * Mutable bean of income, salary, reward and count values, all held in boxed types, so any field
 * never set reads as null rather than 0. Callers that assign a getter's result to a primitive
 * throw NullPointerException on a missing value and must check first.
 */
package com.talvono.mine.entity;

public class BDCenterHeadDetailsEntity {
    /**
     * Integer, while the salary fields are Double, so income has no fractional part.
     */
    private Integer totalIncome;
    /**
     * Held as text alongside the numeric fields; nothing here parses or formats it.
     */
    private String hourStr;
    private Long activeDays;
    private Double hostSalary;
    private Double dayReward;
    /**
     * Three states: true, false, or null when not set.
     */
    private Boolean newHostFlag;
    private Double agentSalary;
    private Double bdSalary;
    private Long newAgency;
    /**
     * Long here but Integer in BDFamilyHomeEntity and Int in BDCenterDetailsEntity, so copying
     * between them needs a conversion.
     */
    private Long targetHost;
    private Long totalAgentNumber;

    public Integer getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Integer totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getHourStr() {
        return hourStr;
    }

    public void setHourStr(String hourStr) {
        this.hourStr = hourStr;
    }

    public Long getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(Long activeDays) {
        this.activeDays = activeDays;
    }

    public Double getHostSalary() {
        return hostSalary;
    }

    public void setHostSalary(Double hostSalary) {
        this.hostSalary = hostSalary;
    }

    public Double getDayReward() {
        return dayReward;
    }

    public void setDayReward(Double dayReward) {
        this.dayReward = dayReward;
    }

    public Boolean getNewHostFlag() {
        return newHostFlag;
    }

    public void setNewHostFlag(Boolean newHostFlag) {
        this.newHostFlag = newHostFlag;
    }

    public Double getAgentSalary() {
        return agentSalary;
    }

    public void setAgentSalary(Double agentSalary) {
        this.agentSalary = agentSalary;
    }

    public Double getBdSalary() {
        return bdSalary;
    }

    public void setBdSalary(Double bdSalary) {
        this.bdSalary = bdSalary;
    }

    public Long getNewAgency() {
        return newAgency;
    }

    public void setNewAgency(Long newAgency) {
        this.newAgency = newAgency;
    }

    public Long getTargetHost() {
        return targetHost;
    }

    public void setTargetHost(Long targetHost) {
        this.targetHost = targetHost;
    }

    public Long getTotalAgentNumber() {
        return totalAgentNumber;
    }

    public void setTotalAgentNumber(Long totalAgentNumber) {
        this.totalAgentNumber = totalAgentNumber;
    }
}
