/*
 * Groups three sets of icon-and-nickname entries, all of the nested RichFirstDTO type: two lists
 * and one single entry. Each reads null until set, so callers must check before iterating or
 * dereferencing.
 */
package com.talvono.common.entity;

import java.util.List;

public class HiOpenScreenEntity {
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getCpFirst.
     */
    private List<RichFirstDTO> cpFirst;
    private RichFirstDTO richFirst;
    private List<RichFirstDTO> giftWeekFirst;

    public List<RichFirstDTO> getCpFirst() {
        return cpFirst;
    }

    public void setCpFirst(List<RichFirstDTO> cpFirst) {
        this.cpFirst = cpFirst;
    }

    public RichFirstDTO getRichFirst() {
        return richFirst;
    }

    public void setRichFirst(RichFirstDTO richFirst) {
        this.richFirst = richFirst;
    }

    public List<RichFirstDTO> getGiftWeekFirst() {
        return giftWeekFirst;
    }

    public void setGiftWeekFirst(List<RichFirstDTO> giftWeekFirst) {
        this.giftWeekFirst = giftWeekFirst;
    }

    /**
     * A static nested class, so it can be created without an outer HiOpenScreenEntity instance.
     */
    public static class RichFirstDTO {
        private String icon;
        private String nickname;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
