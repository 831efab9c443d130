// Stand-in for SVGAPlayer's SVGAVideoEntity: holds the loaded file (there is no renderer to decode it).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void clear() {
        data = null;
    }
}
