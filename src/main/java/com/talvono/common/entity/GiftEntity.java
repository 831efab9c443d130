/*
 * Describes one gift by its long id, display name, icon string and long price, through plain
 * getters and setters with no checks.
 */
package com.talvono.common.entity;

public class GiftEntity {
    private long id;
    private String name;
    private String icon;
    /**
     * Stored as a long with no range check, so a zero or negative price is kept as given.
     */
    private long price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
