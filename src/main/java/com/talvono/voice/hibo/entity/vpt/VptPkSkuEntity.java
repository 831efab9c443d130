/*
 * Pairs a time number with a chosen flag. The constructor sets both, and both stay public and
 * writable afterwards.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptPkSkuEntity {
    public int skuTimeNum = 0;
    public boolean isChoose = false;

    public VptPkSkuEntity(int skuTimeNum, boolean isChoose) {
        this.skuTimeNum = skuTimeNum;
        this.isChoose = isChoose;
    }
}
