/*
 * Groups the data for a noble detail page: a VptSimpleNobleEntity, the user's own NobleUserInfo,
 * the tab level to show and a list of NoblePrivilegeListDTO rows. The two nested classes are
 * static, so they hold no reference to the outer object and can be built and filled on their own
 * through their setters. All four outer fields stay null until set.
 */
package com.talvono.mine.entity;

import java.util.List;

import com.talvono.common.entity.vpt.VptSimpleNobleEntity;

public class VptNobleDetailEntity {
    private VptSimpleNobleEntity nobleInfo;
    private NobleUserInfo nobleUserInfo;
    /**
     * Boxed, so when no level is set it stays null instead of reading as 0.
     */
    private Integer currentShowTabLevel;
    private List<NoblePrivilegeListDTO> noblePrivilegeList;

    public List<NoblePrivilegeListDTO> getNoblePrivilegeList() {
        return noblePrivilegeList;
    }

    public void setNoblePrivilegeList(List<NoblePrivilegeListDTO> noblePrivilegeList) {
        this.noblePrivilegeList = noblePrivilegeList;
    }

    public VptSimpleNobleEntity getNobleInfo() {
        return nobleInfo;
    }

    public void setNobleInfo(VptSimpleNobleEntity nobleInfo) {
        this.nobleInfo = nobleInfo;
    }

    public NobleUserInfo getNobleUserInfo() {
        return nobleUserInfo;
    }

    public void setNobleUserInfo(NobleUserInfo nobleUserInfo) {
        this.nobleUserInfo = nobleUserInfo;
    }

    public Integer getCurrentShowTabLevel() {
        return currentShowTabLevel;
    }

    public void setCurrentShowTabLevel(Integer currentShowTabLevel) {
        this.currentShowTabLevel = currentShowTabLevel;
    }

    /**
     * The user's own noble level, name, expireTime and icon; the primitive level and expireTime
     * read 0 when never set, while the two strings stay null.
     */
    public static class NobleUserInfo {
        private int nobleLevel;
        private String nobleName;
        /**
         * A primitive long, so an unset expiry reads 0 rather than null.
         */
        private long expireTime;
        private String nobleIcon;

        public String getNobleIcon() {
            return nobleIcon;
        }

        public void setNobleIcon(String nobleIcon) {
            this.nobleIcon = nobleIcon;
        }

        public int getNobleLevel() {
            return nobleLevel;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public String getNobleName() {
            return nobleName;
        }

        public void setNobleName(String nobleName) {
            this.nobleName = nobleName;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * One privilege row: a title, the int flag hasRight and two icon URLs, one of them named gray.
     */
    public static class NoblePrivilegeListDTO {
        private String title;
        /**
         * An int flag rather than a boolean, defaulting to 0 when unset.
         */
        private int hasRight;
        private String iconUrl;
        private String iconGrayUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHasRight() {
            return hasRight;
        }

        public void setHasRight(int hasRight) {
            this.hasRight = hasRight;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconGrayUrl() {
            return iconGrayUrl;
        }

        public void setIconGrayUrl(String iconGrayUrl) {
            this.iconGrayUrl = iconGrayUrl;
        }
    }
}
