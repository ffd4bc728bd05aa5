/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* One picked image: the picker's Uri, a readable file of it and its MIME type. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String pictureType;

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    /** The picked Uri as text. */
    public String getPath() {
        return path;
    }

    /** A readable file path of the image. */
    public String getCompressPath() {
        return compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
