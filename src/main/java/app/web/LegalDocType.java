/*
 * Pairs the agreement and privacy web pages with their titles. Each URL is the web base URL plus a
 * hash route, read once when the enum is initialized.
 */
package app.web;

import app.resources3.UrlConfig;

public enum LegalDocType {

    AGREEMENT_URL(
            UrlConfig.getWebBaseUrl() + "#/agreement",
            "User Agreement"
    ),
    PRIVACY_URL(
            UrlConfig.getWebBaseUrl() + "#/privacy",
            "Privacy Policy"
    );

    private String url;
    private String title;

    private LegalDocType(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public static LegalDocType[] getAll() {
        return new LegalDocType[]{AGREEMENT_URL, PRIVACY_URL};
    }
}
