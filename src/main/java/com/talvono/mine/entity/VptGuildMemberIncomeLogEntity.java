/*
 * One dated entry of a guild member's income log: a date string, total income, mic time kept as a
 * string and active days, all behind getters and setters. The two Integer fields are boxed, so
 * they stay null until set.
 */
package com.talvono.mine.entity;

public class VptGuildMemberIncomeLogEntity {
    private String date;
    private Integer totalIncome;
    private String micTime;
    private Integer activeDay;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Integer totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getMicTime() {
        return micTime;
    }

    public void setMicTime(String micTime) {
        this.micTime = micTime;
    }

    public Integer getActiveDay() {
        return activeDay;
    }

    public void setActiveDay(Integer activeDay) {
        this.activeDay = activeDay;
    }
}
