/*
 * Mutable bean pairing an agency's income, member and host counts and salary values with a nested
 * guild object; every field is boxed or an object reference, so unset values read as null.
 */
package com.talvono.mine.entity;

public class BDFamilyHomeEntity {
    /**
     * Income and member counts are whole numbers, unlike the Double salary and reward fields.
     */
    private Integer agencyTotalIncome;
    private Integer agencyTotalMember;
    private Double agentSalary;
    /**
     * A Long here, while BDCenterDetailsEntity holds newHost as Int.
     */
    private Long newHost;
    /**
     * An Integer here but a Long in BDCenterHeadDetailsEntity.
     */
    private Integer targetHost;
    private Double hostSalary;
    private Double dayReward;
    private Double bdSalary;
    /**
     * Nested object; null until set, so callers must check before reading its members.
     */
    private GuildInfo guildInfo;

    public Integer getAgencyTotalIncome() {
        return agencyTotalIncome;
    }

    public void setAgencyTotalIncome(Integer agencyTotalIncome) {
        this.agencyTotalIncome = agencyTotalIncome;
    }

    public Integer getAgencyTotalMember() {
        return agencyTotalMember;
    }

    public void setAgencyTotalMember(Integer agencyTotalMember) {
        this.agencyTotalMember = agencyTotalMember;
    }

    public Double getAgentSalary() {
        return agentSalary;
    }

    public void setAgentSalary(Double agentSalary) {
        this.agentSalary = agentSalary;
    }

    public Long getNewHost() {
        return newHost;
    }

    public void setNewHost(Long newHost) {
        this.newHost = newHost;
    }

    public Integer getTargetHost() {
        return targetHost;
    }

    public void setTargetHost(Integer targetHost) {
        this.targetHost = targetHost;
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

    public Double getBdSalary() {
        return bdSalary;
    }

    public void setBdSalary(Double bdSalary) {
        this.bdSalary = bdSalary;
    }

    public GuildInfo getGuildInfo() {
        return guildInfo;
    }

    public void setGuildInfo(GuildInfo guildInfo) {
        this.guildInfo = guildInfo;
    }
}
