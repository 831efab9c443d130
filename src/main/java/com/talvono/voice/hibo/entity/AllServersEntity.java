/*
 * Holds one entry's user data and content, with getters and setters only and no logic: identity
 * fields, three level entities, medal icons, noble and pretty-number objects and a goods list.
 * Nothing here checks or fills values, and every field is a reference type, so any of them may be
 * null.
 */
package com.talvono.voice.hibo.entity;

import com.talvono.common.entity.vpt.VptPrettyNumEntity;
import com.talvono.common.entity.vpt.VptSimpleNobleEntity;
import com.talvono.common.entity.vpt.VptUserLevelEntity;
import com.talvono.library.entity.VptMallEntity;
import java.util.List;

public class AllServersEntity {
    /**
     * Boxed Long, so an absent id stays null rather than 0; unboxing it without a check throws.
     */
    private Long userId;
    private String nickname;
    private String icon;
    private String content;
    /**
     * Kept as text; this class does not parse it or fix a format.
     */
    private String createTime;
    /**
     * The same level type serves rich, charm and vip levels, told apart only by the field.
     */
    private VptUserLevelEntity richLevel;
    private VptUserLevelEntity charmLevel;
    private VptUserLevelEntity vipLevel;
    /**
     * List setters store the caller's list itself and getters return it, so changes on either side
     * show through.
     */
    private List<String> medalIcons;
    /**
     * Uses VptSimpleNobleEntity, the same type HiNoblePageFragment passes to its purchase request.
     */
    private VptSimpleNobleEntity nobleUserVO;
    private VptPrettyNumEntity prettyDreamNoVO;
    private List<VptMallEntity> virtualGoodList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public VptUserLevelEntity getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(VptUserLevelEntity richLevel) {
        this.richLevel = richLevel;
    }

    public VptUserLevelEntity getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(VptUserLevelEntity charmLevel) {
        this.charmLevel = charmLevel;
    }

    public VptUserLevelEntity getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(VptUserLevelEntity vipLevel) {
        this.vipLevel = vipLevel;
    }

    public List<String> getMedalIcons() {
        return medalIcons;
    }

    public void setMedalIcons(List<String> medalIcons) {
        this.medalIcons = medalIcons;
    }

    public VptSimpleNobleEntity getNobleUserVO() {
        return nobleUserVO;
    }

    public void setNobleUserVO(VptSimpleNobleEntity nobleUserVO) {
        this.nobleUserVO = nobleUserVO;
    }

    public VptPrettyNumEntity getPrettyDreamNoVO() {
        return prettyDreamNoVO;
    }

    public void setPrettyDreamNoVO(VptPrettyNumEntity prettyDreamNoVO) {
        this.prettyDreamNoVO = prettyDreamNoVO;
    }

    public List<VptMallEntity> getVirtualGoodList() {
        return virtualGoodList;
    }

    public void setVirtualGoodList(List<VptMallEntity> virtualGoodList) {
        this.virtualGoodList = virtualGoodList;
    }
}
