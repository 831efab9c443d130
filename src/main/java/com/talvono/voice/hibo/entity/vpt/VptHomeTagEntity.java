/*
 * Describes one home-page label with its name, code, sort position and default flag, plus a
 * toString that prints all four fields.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptHomeTagEntity {

    /**
     * labelName : 测试
     * labelCode : test
     * labelSort : 1
     * isDefault : 0
     */

    private String labelName;
    private String labelCode;
    /**
     * A boxed Integer that is null when unset, so sorting labels by it must handle null first.
     */
    private Integer labelSort;
    /**
     * Kept as a String, not a boolean; the sample holds "0". Checks must compare the text, not a
     * truth value.
     */
    private String isDefault;

    public String getIsDefault() {
        return isDefault;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public Integer getLabelSort() {
        return labelSort;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelSort(Integer labelSort) {
        this.labelSort = labelSort;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and labelSort is not. A null field prints as
        // the word null through string concatenation.
        return "VptHomeTagEntity{" +
                "labelName='" + labelName + '\'' +
                ", labelCode='" + labelCode + '\'' +
                ", labelSort=" + labelSort +
                ", isDefault='" + isDefault + '\'' +
                '}';
    }
}
