/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* Media types: the gallery's image-only setting, and the media type of a picked item's MIME type. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** PictureConfig.TYPE_IMAGE for an image/... MIME type, else 0 (the app only previews images). */
    public static int pictureToVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("image/") ? PictureConfig.TYPE_IMAGE : 0;
    }
}
