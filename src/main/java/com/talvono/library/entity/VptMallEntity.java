/*
 * Carries one mall item, with its images, price and timing fields plus a selection flag, and lets
 * it travel between Android components as a Parcelable. writeToParcel writes every field with
 * writeValue and the Parcel constructor reads them back with readValue in exactly the same order,
 * so both lists must change together. CREATOR is the entry point Android uses to rebuild instances
 * from a Parcel.
 */
package com.talvono.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VptMallEntity implements Parcelable {
    private long id;
    private String imgUrl;
    private String vggUrl;
    private Long goldPrice;
    private Long effectiveTime;
    private Integer daysRemaining;
    /**
     * Starts false for new instances, but the setter accepts null and a parcelled null is restored
     * as null.
     */
    private Boolean checkChoose = false;
    private int goodType;
    private String gifUrl;

    public VptMallEntity() {
    }

    /**
     * Reads are positional: swapping two lines here, or adding a field to only one of the two
     * methods, hands every later cast the wrong value.
     */
    protected VptMallEntity(Parcel in) {
        // The primitive was written boxed as a Long by writeValue, so the cast back to Long and
        // unboxing restore it; goodType on the Integer line works the same way.
        this.id = (Long) in.readValue(VptMallEntity.class.getClassLoader());
        this.imgUrl = (String) in.readValue(VptMallEntity.class.getClassLoader());
        this.vggUrl = (String) in.readValue(VptMallEntity.class.getClassLoader());
        this.goldPrice = (Long) in.readValue(VptMallEntity.class.getClassLoader());
        this.effectiveTime = (Long) in.readValue(VptMallEntity.class.getClassLoader());
        this.daysRemaining = (Integer) in.readValue(VptMallEntity.class.getClassLoader());
        this.checkChoose = (Boolean) in.readValue(VptMallEntity.class.getClassLoader());
        this.goodType = (Integer) in.readValue(VptMallEntity.class.getClassLoader());
        this.gifUrl = (String) in.readValue(VptMallEntity.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public Long getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(Long goldPrice) {
        this.goldPrice = goldPrice;
    }

    public Long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Integer getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public Boolean getCheckChoose() {
        return checkChoose;
    }

    public void setCheckChoose(Boolean checkChoose) {
        this.checkChoose = checkChoose;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(imgUrl);
        dest.writeValue(vggUrl);
        dest.writeValue(goldPrice);
        dest.writeValue(effectiveTime);
        dest.writeValue(daysRemaining);
        dest.writeValue(checkChoose);
        dest.writeValue(goodType);
        dest.writeValue(gifUrl);
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<VptMallEntity> CREATOR = new Parcelable.Creator<VptMallEntity>() {
        @Override
        public VptMallEntity createFromParcel(Parcel source) {
            return new VptMallEntity(source);
        }

        @Override
        public VptMallEntity[] newArray(int size) {
            return new VptMallEntity[size];
        }
    };
}
