/*
 * Holds one game entry: a name, an image URL, two target URIs, a skip type and three integer
 * identifiers. Each getter returns its field as stored and each setter overwrites it, with no
 * checks or defaults.
 */
package com.talvono.voice.hibo.entity.game;

public class HiHomeGameEntity {

    private int companyId;
    private int gameId;
    private String halfSkipUri;
    private int ids;
    private String imageUrl;
    private String name;
    /**
     * skipType is a primitive int, so an unset value reads as 0, unlike the nullable Integer
     * skipType in HiRoomBannerEntity.
     */
    private int skipType;
    private String skipUri;

    public int getCompanyId() {
        return companyId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getHalfSkipUri() {
        return halfSkipUri;
    }

    public int getIds() {
        return ids;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setHalfSkipUri(String halfSkipUri) {
        this.halfSkipUri = halfSkipUri;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }
}
