/*
 * Carries three strings for an order: a checkout URL, a redirect URL and a country code, each with
 * a getter and setter. None of them is validated.
 */
package com.talvono.common.entity;

public class HiCreateOrderEntity {
    /**
     * Stored as given; nothing here checks that the value is non-null or a well-formed URL.
     */
    private String checkoutUrl;
    private String redirectUrl;
    private String countryCode;

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
