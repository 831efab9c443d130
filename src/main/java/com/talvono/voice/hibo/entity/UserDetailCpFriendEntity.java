/*
 * Collects a user's social figures: friend, follower and following counts as ints, a nullable
 * followed value, a list of guardian icon strings, one cpInfo and a friendInfo list of the same
 * VptUserCpInfoVo type. The counts default to zero, while the references and lists default to null
 * until their setters run.
 */
package com.talvono.voice.hibo.entity;

import com.talvono.common.entity.vpt.VptUserCpInfoVo;
import java.util.List;

public class UserDetailCpFriendEntity {
    private int friends;
    private int followers;
    private int following;
    /**
     * Boxed, so a missing value stays null instead of reading as zero; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer followed;
    private List<String> guardianIcons;
    private VptUserCpInfoVo cpInfo;
    private List<VptUserCpInfoVo> friendInfo;

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public Integer getFollowed() {
        return followed;
    }

    public void setFollowed(Integer followed) {
        this.followed = followed;
    }

    public List<String> getGuardianIcons() {
        return guardianIcons;
    }

    public void setGuardianIcons(List<String> guardianIcons) {
        this.guardianIcons = guardianIcons;
    }

    public VptUserCpInfoVo getCpInfo() {
        return cpInfo;
    }

    public void setCpInfo(VptUserCpInfoVo cpInfo) {
        this.cpInfo = cpInfo;
    }

    public List<VptUserCpInfoVo> getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(List<VptUserCpInfoVo> friendInfo) {
        this.friendInfo = friendInfo;
    }
}
