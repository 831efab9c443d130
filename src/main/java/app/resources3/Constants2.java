/*
 * Holds integer codes: mall item types 1 to 5, from headwear to room headwear, and the relation
 * type for the blacklist.
 */
package app.resources3;

public class Constants2 {
    public static final int MALL_TYPE_1_HEADWEAR = 1;
    public static final int MALL_TYPE_2_VEHICLE = 2;
    public static final int MALL_TYPE_3_ENTRY = 3;
    public static final int MALL_TYPE_4_BUBBLE = 4;
    public static final int MALL_TYPE_5_ROOM_HEADWEAR = 5;

    public static final int USER_RELATION_TYPE_BLACK_LIST = 3;
}
