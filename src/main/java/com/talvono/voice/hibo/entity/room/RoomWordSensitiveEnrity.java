/*
 * Holds the sensitive words as one comma-separated string. It stays null until set, and splitting
 * it into single words is left to the caller.
 */
package com.talvono.voice.hibo.entity.room;

public class RoomWordSensitiveEnrity {

    /**
     * sensitiveWords : 以逗号分隔的敏感词
     */

    private String sensitiveWords;

    public String getSensitiveWords() {
        return sensitiveWords;
    }

    public void setSensitiveWords(String sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }
}
