/*
 * Holds one supporter entry: the user's identity and display data, level and VIP information,
 * noble details, medal image URLs and a list of virtual goods. Three nested static holders group
 * the noble, charm-level and rich-level details, and the outer bean keeps one reference to each.
 * There is no logic: each getter returns the stored reference and each setter replaces it, so
 * lists and nested objects are shared with whoever set them. Every field starts as null except
 * svipFlag, which starts as false.
 */
package com.talvono.voice.hibo.entity.vpt;

import com.talvono.common.entity.vpt.VptUserLevelEntity;
import com.talvono.library.entity.VptMallEntity;

import java.util.List;

public class VptSupporterListBean {

    /**
     * Kept next to nowCharmLevel rather than derived from it, so a caller setting one has to keep
     * the other consistent.
     */
    private Integer charmLevelId;
    private Integer gender;
    private String icon;
    private Long id;
    private String nickname;
    /**
     * Stays null when the user has no noble data; readers must null-check before using the nested
     * fields.
     */
    private NobleUserVODTO nobleUserVO;
    private NowCharmLevelDTO nowCharmLevel;
    private NowRichLevelDTO nowRichLevel;
    /**
     * Uses the shared VptUserLevelEntity type, while the charm and rich levels use the nested
     * holders below.
     */
    private VptUserLevelEntity nowVipLevel;
    private String realCountryCode;
    private Integer richLevelId;
    /**
     * A primitive, so it is never null and reads as false when never set; the getter is named
     * isSvipFlag, following the bean convention for boolean properties.
     */
    private boolean svipFlag;
    private String yxAccId;
    /**
     * Null until set and not copied on set, so changes to the caller's list show through this
     * bean.
     */
    private List<String> medalUrls;
    /**
     * Holds VptMallEntity items from the shared library; like medalUrls, it stays null until set.
     */
    private List<VptMallEntity> userVirtualGoodSimpleVOList;

    public Integer getCharmLevelId() {
        return charmLevelId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public List<String> getMedalUrls() {
        return medalUrls;
    }

    public String getNickname() {
        return nickname;
    }

    public NobleUserVODTO getNobleUserVO() {
        return nobleUserVO;
    }

    public NowCharmLevelDTO getNowCharmLevel() {
        return nowCharmLevel;
    }

    public NowRichLevelDTO getNowRichLevel() {
        return nowRichLevel;
    }

    public VptUserLevelEntity getNowVipLevel() {
        return nowVipLevel;
    }

    public String getRealCountryCode() {
        return realCountryCode;
    }

    public Integer getRichLevelId() {
        return richLevelId;
    }

    public List<VptMallEntity> getUserVirtualGoodSimpleVOList() {
        return userVirtualGoodSimpleVOList;
    }

    public String getYxAccId() {
        return yxAccId;
    }

    public boolean isSvipFlag() {
        return svipFlag;
    }

    public void setCharmLevelId(Integer charmLevelId) {
        this.charmLevelId = charmLevelId;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMedalUrls(List<String> medalUrls) {
        this.medalUrls = medalUrls;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNobleUserVO(NobleUserVODTO nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public void setNowCharmLevel(NowCharmLevelDTO nowCharmLevel) {
        this.nowCharmLevel = nowCharmLevel;
    }

    public void setNowRichLevel(NowRichLevelDTO nowRichLevel) {
        this.nowRichLevel = nowRichLevel;
    }

    public void setNowVipLevel(VptUserLevelEntity nowVipLevel) {
        this.nowVipLevel = nowVipLevel;
    }

    public void setRealCountryCode(String realCountryCode) {
        this.realCountryCode = realCountryCode;
    }

    public void setRichLevelId(Integer richLevelId) {
        this.richLevelId = richLevelId;
    }

    public void setSvipFlag(boolean svipFlag) {
        this.svipFlag = svipFlag;
    }

    public void setUserVirtualGoodSimpleVOList(List<VptMallEntity> userVirtualGoodSimpleVOList) {
        this.userVirtualGoodSimpleVOList = userVirtualGoodSimpleVOList;
    }

    public void setYxAccId(String yxAccId) {
        this.yxAccId = yxAccId;
    }

    /**
     * Noble details attached to the supporter. expireTime is a Long here, while
     * VptUserExtensionEntity.NobleInfoDTO keeps the same field as a String, so values cannot be
     * passed between them without conversion.
     */
    public static class NobleUserVODTO {

        private Long expireTime;
        private String iconUrl;
        private Integer level;
        private Integer nobleId;
        /**
         * Typed as Object, so any value can be stored here, and readers must check its type before
         * treating it as text.
         */
        private Object nobleName;
        private Long userId;

        public Long getExpireTime() {
            return expireTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getNobleId() {
            return nobleId;
        }

        public Object getNobleName() {
            return nobleName;
        }

        public Long getUserId() {
            return userId;
        }

        public void setExpireTime(Long expireTime) {
            this.expireTime = expireTime;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setNobleId(Integer nobleId) {
            this.nobleId = nobleId;
        }

        public void setNobleName(Object nobleName) {
            this.nobleName = nobleName;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }

    /**
     * Charm-level details. The id here is an Integer, unlike the outer bean's Long id.
     */
    public static class NowCharmLevelDTO {

        /**
         * Typed as Object, while NowRichLevelDTO types its icon as a String, so the two level
         * holders cannot share handling code unchanged.
         */
        private Object icon;
        private Integer id;
        private Integer userLevel;
        private String userLevelName;

        public Object getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public String getUserLevelName() {
            return userLevelName;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserLevelName(String userLevelName) {
            this.userLevelName = userLevelName;
        }
    }

    /**
     * Same shape as NowCharmLevelDTO, except that icon is a String.
     */
    public static class NowRichLevelDTO {

        private String icon;
        private Integer id;
        private Integer userLevel;
        private String userLevelName;

        public String getIcon() {
            return icon;
        }

        public Integer getId() {
            return id;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public String getUserLevelName() {
            return userLevelName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserLevelName(String userLevelName) {
            this.userLevelName = userLevelName;
        }
    }
}
