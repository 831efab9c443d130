/*
 * Holds a user id together with that user's noble information in a nested NobleInfoDTO. It is
 * plain storage with getters and setters, no validation, and every field null until set. The
 * nested holder keeps expireTime as a String, so callers that need a numeric time must parse it
 * themselves.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptUserExtensionEntity {

    private NobleInfoDTO nobleInfo;
    private Long userId;

    public NobleInfoDTO getNobleInfo() {
        return nobleInfo;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNobleInfo(NobleInfoDTO nobleInfo) {
        this.nobleInfo = nobleInfo;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public static class NobleInfoDTO {

        /**
         * Kept as text, unlike the Long expireTime in VptSupporterListBean.NobleUserVODTO.
         */
        private String expireTime;
        private String iconUrl;
        private Integer level;
        private Integer nobleId;
        private String nobleName;

        public String getExpireTime() {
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

        public String getNobleName() {
            return nobleName;
        }

        public void setExpireTime(String expireTime) {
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

        public void setNobleName(String nobleName) {
            this.nobleName = nobleName;
        }
    }
}
