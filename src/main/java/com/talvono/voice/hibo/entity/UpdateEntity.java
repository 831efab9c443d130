/*
 * Describes an available version update: the current and target version strings, a prompt type, a
 * title, detail text and a url. It implements Serializable so it can be passed in serialized form.
 */
package com.talvono.voice.hibo.entity;

import java.io.Serializable;

/**
 * 说明: 版本更新实体
 */

public class UpdateEntity implements Serializable {
    private String currentVersion; //当前版本号
    private String futureVersion;  //升级后版本号
    /**
     * Stored as given; values other than 0 and 1 are not rejected.
     */
    private int updateType;  //更新类型：0--不需要强提示， 1--需要强提示
    private String updateTitle;  //升级标题
    private String updateDetail;  //升级内容明细
    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public String url;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getFutureVersion() {
        return futureVersion;
    }

    public String getUpdateDetail() {
        return updateDetail;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setFutureVersion(String futureVersion) {
        this.futureVersion = futureVersion;
    }

    public void setUpdateDetail(String updateDetail) {
        this.updateDetail = updateDetail;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
