/*
 * Adds no members; the version fields HiMainActivity.checkVersion reads all come from
 * UpdateEntity.
 */
package com.talvono.voice.hibo.entity.vpt;

public class VptUpdateEntity extends com.talvono.voice.hibo.entity.UpdateEntity {
}
