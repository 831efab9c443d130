/*
 * Group-member summary, a count plus a member list, made Parcelable so startTeamSession can pass
 * it through an Intent. Each class reads its parcel in exactly the order writeToParcel writes it:
 * the outer class writes an int, then a typed list; each member writes a long, then two strings.
 * Changing either side without the other corrupts the data read back.
 */
package com.netease.nim.uikit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Values come only through the parcel constructor or from outside the class, since there are no
 * setters.
 */
public class HiIChatGroupMemberEntity implements Parcelable {
    private int count;
    private List<ListDTO> list;

    public int getCount() {
        return count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Parcelable {
        private long id;
        private String yxAccid;
        private String icon;

        public ListDTO() {
        }

        /**
         * This constructor leaves icon null; a parcel round trip keeps it null.
         */
        public ListDTO(String yxAccid, long id) {
            this.yxAccid = yxAccid;
            this.id = id;
        }

        /**
         * Same order as writeToParcel: id, then yxAccid, then icon.
         */
        protected ListDTO(Parcel in) {
            id = in.readLong();
            yxAccid = in.readString();
            icon = in.readString();
        }

        public long getId() {
            return id;
        }

        public String getYxAccid() {
            return yxAccid;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(yxAccid);
            dest.writeString(icon);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };
    }

    public HiIChatGroupMemberEntity() {
    }

    protected HiIChatGroupMemberEntity(Parcel in) {
        count = in.readInt();
        // Rebuilds the members through ListDTO.CREATOR, matching writeTypedList on the write side.
        list = in.createTypedArrayList(ListDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // A null list is written as an empty one, so after a round trip getList returns an empty
        // list, not null.
        dest.writeTypedList(list == null ? new ArrayList<>() : list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HiIChatGroupMemberEntity> CREATOR = new Creator<HiIChatGroupMemberEntity>() {
        @Override
        public HiIChatGroupMemberEntity createFromParcel(Parcel in) {
            return new HiIChatGroupMemberEntity(in);
        }

        @Override
        public HiIChatGroupMemberEntity[] newArray(int size) {
            return new HiIChatGroupMemberEntity[size];
        }
    };
}
