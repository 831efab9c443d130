/*
 * Groups countries under a named region. Each `CountryEntity` holds a country's code, dialling
 * code, emoji and English name, plus a selected flag.
 */
package com.talvono.common.entity;

import java.util.List;

public class CountryRegionEntity {
    private String name;
    private List<CountryEntity> countryList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so callers can mutate the region's countries.
     */
    public List<CountryEntity> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryEntity> countryList) {
        this.countryList = countryList;
    }

    /**
     * Static nested class, so entries can be created without an outer `CountryRegionEntity`.
     */
    public static class CountryEntity {
        private String code;
        private String tel;
        private String emoji;
        private String en;
        /**
         * Defaults to false. Setting one entry does not clear others, so single selection must be
         * enforced by the caller.
         */
        private boolean selected;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
