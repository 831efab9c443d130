/*
 * Data holder for one comment: its numeric id, the commenter's icon and nickname, and the comment
 * text.
 */
package com.talvono.common.entity;

public class CircleCommentEntity {
    /**
     * `id` is a primitive long, so it reads 0 when never set, while the string fields read null.
     */
    private long id;
    private String icon;
    private String nickname;
    private String commentContent;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
