/*
 * Parcelable record linking a user and a second user (cpUserId), with each side's id, icon and
 * nickname, plus becomeCpTime, a show flag, the current growth value, two nested level DTOs and a
 * privilege string. writeToParcel writes twelve values with writeValue, and the Parcel constructor
 * reads them back in the same order, casting each one. NowLevelDTO and NextLevelDTO are Parcelable
 * themselves so that writeValue can nest them.
 */
package com.talvono.common.entity.vpt;

import android.os.Parcel;
import android.os.Parcelable;

public class VptUserCpInfoVo implements Parcelable {
    private long userId;
    private long cpUserId;
    private String icon;
    private String nickname;
    private String cpIcon;
    private String cpNickname;
    /**
     * becomeCpTime is a boxed Long and may be null. writeValue records null as a null marker, and
     * the (Long) cast in the constructor returns null for it.
     */
    private Long becomeCpTime;
    private int showFlag;
    /**
     * Also a boxed Long and possibly null, unlike the int growth values in the nested DTOs. Any
     * code that compares the two must unbox this one and handle null.
     */
    private Long nowGrowthValue;
    private NowLevelDTO nowLevel;
    private NextLevelDTO nextLevel;
    /**
     * Stored as one String, not a list. It has a getter but no setter, and within this class only
     * the Parcel constructor assigns it.
     */
    private String cpPrivilegeList;

    public String getCpPrivilegeList() {
        return cpPrivilegeList;
    }

    public VptUserCpInfoVo() {
    }

    protected VptUserCpInfoVo(Parcel in) {
        // The (Long) cast unboxes into a primitive field. This works because writeToParcel always
        // boxes a real long here and never writes null.
        this.userId = (Long) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.cpUserId = (Long) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.icon = (String) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.nickname = (String) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.cpIcon = (String) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.cpNickname = (String) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.becomeCpTime = (Long) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.showFlag = (Integer) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.nowGrowthValue = (Long) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        // For a nested Parcelable, readValue rebuilds the object through its own CREATOR, found
        // with the class loader passed here. A nowLevel that was null comes back as null.
        this.nowLevel = (NowLevelDTO) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.nextLevel = (NextLevelDTO) in.readValue(VptUserCpInfoVo.class.getClassLoader());
        this.cpPrivilegeList = (String) in.readValue(VptUserCpInfoVo.class.getClassLoader());
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCpUserId() {
        return cpUserId;
    }

    public void setCpUserId(long cpUserId) {
        this.cpUserId = cpUserId;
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

    public String getCpIcon() {
        return cpIcon;
    }

    public void setCpIcon(String cpIcon) {
        this.cpIcon = cpIcon;
    }

    public String getCpNickname() {
        return cpNickname;
    }

    public void setCpNickname(String cpNickname) {
        this.cpNickname = cpNickname;
    }

    /**
     * Returns the boxed value as stored, which may be null. Auto-unboxing the result into a long
     * would throw NullPointerException.
     */
    public Long getBecomeCpTime() {
        return becomeCpTime;
    }

    public void setBecomeCpTime(Long becomeCpTime) {
        this.becomeCpTime = becomeCpTime;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public Long getNowGrowthValue() {
        return nowGrowthValue;
    }

    public void setNowGrowthValue(Long nowGrowthValue) {
        this.nowGrowthValue = nowGrowthValue;
    }

    public NowLevelDTO getNowLevel() {
        return nowLevel;
    }

    public void setNowLevel(NowLevelDTO nowLevel) {
        this.nowLevel = nowLevel;
    }

    public NextLevelDTO getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(NextLevelDTO nextLevel) {
        this.nextLevel = nextLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(cpUserId);
        dest.writeValue(icon);
        dest.writeValue(nickname);
        dest.writeValue(cpIcon);
        dest.writeValue(cpNickname);
        dest.writeValue(becomeCpTime);
        dest.writeValue(showFlag);
        dest.writeValue(nowGrowthValue);
        // writeValue on a Parcelable records its class name and then calls that object's
        // writeToParcel. This is why both nested DTOs implement Parcelable.
        dest.writeValue(nowLevel);
        dest.writeValue(nextLevel);
        // This is the last value in both the write and the read sequence. New fields must be added
        // to both sequences at the same position.
        dest.writeValue(cpPrivilegeList);
    }

    public static final Parcelable.Creator<VptUserCpInfoVo> CREATOR = new Parcelable.Creator<VptUserCpInfoVo>() {
        @Override
        public VptUserCpInfoVo createFromParcel(Parcel source) {
            return new VptUserCpInfoVo(source);
        }

        @Override
        public VptUserCpInfoVo[] newArray(int size) {
            return new VptUserCpInfoVo[size];
        }
    };

    /**
     * Nested Parcelable snapshot of the current level, an int level and an icon url. Its own
     * writeToParcel and constructor handle the two fields in that order.
     */
    public static class NowLevelDTO implements Parcelable {
        private int userLevel;
        private String icon;

        public NowLevelDTO() {
        }

        protected NowLevelDTO(Parcel in) {
            // Both reads follow the write order in writeToParcel below. Swapping them would cast a
            // String to Integer and throw ClassCastException.
            this.userLevel = (Integer) in.readValue(NowLevelDTO.class.getClassLoader());
            this.icon = (String) in.readValue(NowLevelDTO.class.getClassLoader());
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(userLevel);
            dest.writeValue(icon);
        }

        public static final Parcelable.Creator<NowLevelDTO> CREATOR = new Parcelable.Creator<NowLevelDTO>() {
            @Override
            public NowLevelDTO createFromParcel(Parcel source) {
                return new NowLevelDTO(source);
            }

            @Override
            public NowLevelDTO[] newArray(int size) {
                return new NowLevelDTO[size];
            }
        };
    }

    /**
     * Nested Parcelable with an int level and the int growth value at which that level starts.
     * Unlike NowLevelDTO, it has no icon.
     */
    public static class NextLevelDTO implements Parcelable {
        private int userLevel;
        private int startGrowthValue;

        public NextLevelDTO() {
        }

        protected NextLevelDTO(Parcel in) {
            this.userLevel = (Integer) in.readValue(NextLevelDTO.class.getClassLoader());
            // Reads the same two ints, in the same order, that writeToParcel writes. Both are
            // primitives, so neither can come back null.
            this.startGrowthValue = (Integer) in.readValue(NextLevelDTO.class.getClassLoader());
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getStartGrowthValue() {
            return startGrowthValue;
        }

        public void setStartGrowthValue(int startGrowthValue) {
            this.startGrowthValue = startGrowthValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(userLevel);
            dest.writeValue(startGrowthValue);
        }

        public static final Parcelable.Creator<NextLevelDTO> CREATOR = new Parcelable.Creator<NextLevelDTO>() {
            @Override
            public NextLevelDTO createFromParcel(Parcel source) {
                return new NextLevelDTO(source);
            }

            @Override
            public NextLevelDTO[] newArray(int size) {
                return new NextLevelDTO[size];
            }
        };
    }
}
