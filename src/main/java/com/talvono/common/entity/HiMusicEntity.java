package com.talvono.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HiMusicEntity implements Parcelable {
    public static final Creator<HiMusicEntity> CREATOR = new Creator<HiMusicEntity>() {
        @Override
        public HiMusicEntity createFromParcel(Parcel in) {
            HiMusicEntity music = new HiMusicEntity();
            music.id = in.readString();
            music.audioId = in.readString();
            music.audioName = in.readString();
            music.audioIcon = in.readString();
            music.audioSize = in.readString();
            music.audioTime = in.readString();
            music.audioFileUrl = in.readString();
            music.collectFlag = in.readInt();
            music.downloadType = in.readInt();
            music.downloadProgress = in.readInt();
            music.reviewStatus = in.readInt();
            music.isChoose = in.readInt() == 1;
            music.hasAddToLocalList = in.readInt() == 1;
            return music;
        }

        @Override
        public HiMusicEntity[] newArray(int size) {
            return new HiMusicEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(audioId);
        dest.writeString(audioName);
        dest.writeString(audioIcon);
        dest.writeString(audioSize);
        dest.writeString(audioTime);
        dest.writeString(audioFileUrl);
        dest.writeInt(collectFlag);
        dest.writeInt(downloadType);
        dest.writeInt(downloadProgress);
        dest.writeInt(reviewStatus);
        dest.writeInt(isChoose ? 1 : 0);
        dest.writeInt(hasAddToLocalList ? 1 : 0);
    }

    private String id;
    private String audioId;
    private String audioName;
    private String audioIcon;
    private String audioSize;
    private String audioTime;
    private String audioFileUrl;
    private int collectFlag;
    private int downloadType;
    private int downloadProgress;
    private int reviewStatus;
    private boolean isChoose;
    private boolean hasAddToLocalList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioIcon() {
        return audioIcon;
    }

    public void setAudioIcon(String audioIcon) {
        this.audioIcon = audioIcon;
    }

    public String getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(String audioSize) {
        this.audioSize = audioSize;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getAudioFileUrl() {
        return audioFileUrl;
    }

    public void setAudioFileUrl(String audioFileUrl) {
        this.audioFileUrl = audioFileUrl;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isHasAddToLocalList() {
        return hasAddToLocalList;
    }

    public void setHasAddToLocalList(boolean hasAddToLocalList) {
        this.hasAddToLocalList = hasAddToLocalList;
    }
}
