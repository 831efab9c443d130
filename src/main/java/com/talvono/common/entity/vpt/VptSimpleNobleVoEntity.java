/*
 * Serializable holder of a noble id, an icon url, a vgg url and an int level. These are the same
 * fields as VptSimpleNobleEntity without price, and the class has no Parcelable support.
 */
package com.talvono.common.entity.vpt;

import java.io.Serializable;

public class VptSimpleNobleVoEntity implements Serializable {
    private String nobleId;
    private String iconUrl;
    private String vggUrl;
    /**
     * Primitive int, so an unset level reads as 0.
     */
    private int level;

    public String getNobleId() {
        return nobleId;
    }

    public void setNobleId(String nobleId) {
        this.nobleId = nobleId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
