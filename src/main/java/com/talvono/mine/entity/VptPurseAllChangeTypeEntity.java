/*
 * A selectable wallet change type: the type code, its display label and whether it is currently
 * chosen.
 */
package com.talvono.mine.entity;

public class VptPurseAllChangeTypeEntity {
    private String changeType;
    private String changeTypeLabel;
    private boolean isChoose;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeTypeLabel() {
        return changeTypeLabel;
    }

    public void setChangeTypeLabel(String changeTypeLabel) {
        this.changeTypeLabel = changeTypeLabel;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The accessors are named setChoose and isChoose, matching JavaBean naming for a boolean
     * property called choose.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
