/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/* The picker's constants: the selection mode for several images and the media type of an image. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
