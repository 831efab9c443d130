/*
 * One feedback category in HiFeedbackActivity: a name plus a selected flag that the activity keeps
 * true for at most one item.
 */
package com.talvono.mine.model;

public class FeedClassifyModel {
    private String classifyName;
    private boolean selected;

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
