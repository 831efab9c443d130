/*
 * Holds a single function code, which can be read through a getter but has no setter.
 */
package com.talvono.common.entity;

public class AuditSwitchEntity {
    private String funcCode;

    public String getFuncCode() {
        return funcCode;
    }
}
