/*
 * Holds one message listed by HiLeaveMessageActivity, which pages these in and removes one from
 * its adapter after the server confirms the delete. The boxed fields likeNum, createTime and
 * dreamNo may be null, while id and likeFlag default to zero.
 */
package com.talvono.voice.hibo.entity;

public class UserMessageEntity {
    /**
     * HiLeaveMessageActivity.deleteMessage sends only this id, so it is the one value that names
     * the message in a delete request.
     */
    private long id;
    private String content;
    private Integer likeNum;
    private int likeFlag;
    private String nickname;
    private Long createTime;
    private Long dreamNo;
    private String icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getDreamNo() {
        return dreamNo;
    }

    public void setDreamNo(Long dreamNo) {
        this.dreamNo = dreamNo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
