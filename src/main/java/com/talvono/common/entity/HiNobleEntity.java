/*
 * Wraps one name string with a getter and setter; the name is null until set.
 */
package com.talvono.common.entity;

public class HiNobleEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
