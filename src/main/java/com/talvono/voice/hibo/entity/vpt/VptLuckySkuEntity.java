/*
 * Pairs a level number with a chosen flag. The constructor sets both, and both stay public and
 * writable afterwards.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptLuckySkuEntity {
    public int skuLevelNum = 0;
    public boolean isChoose = false;

    public VptLuckySkuEntity(int skuLevelNum, boolean isChoose) {
        this.skuLevelNum = skuLevelNum;
        this.isChoose = isChoose;
    }
}
