/*
 * Pairs a date string with a boxed total income for a guild; the income stays null until set.
 */
package com.talvono.mine.entity;

public class VptMyGuildTotalIncomeEntity {
    private String date;
    private Integer totalIncome;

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
}
