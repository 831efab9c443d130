package com.talvono.mine.entity;

public class VptNobleDetailEntity {

    public static class NoblePrivilegeListDTO {
        private String title;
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
