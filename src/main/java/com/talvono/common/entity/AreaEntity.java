/*
 * Plain data holder for an area: code, name, icon, emoji and locale as strings, with getters and
 * setters but no validation.
 */
package com.talvono.common.entity;

public class AreaEntity {
    /**
     * Every field reads null until set, and getters return values exactly as stored, with no
     * defaults.
     */
    private String code;
    private String name;
    private String icon;
    private String emoji;
    private String locale;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
