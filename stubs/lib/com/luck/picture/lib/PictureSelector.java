/* Stand-in for PictureSelector 2.x (not served by any registry): only the members this app calls, written from its callers. */
/*
 * Picks images through the platform's picker (see PictureSelectionModel), reads the picked images
 * from the picker's result into readable files, and previews a picked image with the platform's
 * viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The application, kept from the last create, to read content Uris in obtainMultipleResult. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The images of a picker result: each Uri of the result's ClipData, else its data Uri. A
     * file:// image is used where it is; a content:// image is copied into the cache directory.
     * getPath() is the Uri's text, getCompressPath() the readable file. An image that cannot be
     * read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            String file = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
            if (file != null) {
                // Only images are picked; their exact type does not matter to the app.
                medias.add(new LocalMedia(uri.toString(), file, "image/jpeg"));
            }
        }
        return medias;
    }

    /** Shows the picked image at the position with the platform's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(media.getPath()), media.getPictureType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The copy's path, or null (logged) when the image cannot be read. */
    private static String copyToCache(Uri uri) {
        if (appContext == null) {
            throw new IllegalStateException("PictureSelector.create was not called before reading " + uri);
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        try {
            File file = File.createTempFile("picked", ".jpg", dir);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("PictureSelector", "could not read the picked image " + uri, e);
            return null;
        }
    }
}
