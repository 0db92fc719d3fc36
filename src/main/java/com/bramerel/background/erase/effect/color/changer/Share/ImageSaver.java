package com.bramerel.background.erase.effect.color.changer.Share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the editor reads its cut-out and writes its saved images, and the state it hands between
 * its screens.
 */
public class ImageSaver {
    /**
     * External storage; the cut-out is read from rootPath/.tempImage/profile.png.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * "bg" while the gallery was opened to pick the background.
     */
    public static String galleryTarget = "";
    /**
     * Set by the saved-image screen so that the editor's next resume keeps its background.
     */
    public static boolean skipBackgroundReload;
    /**
     * The file that saveBitmap wrote last, or null before the first save.
     */
    public static String lastSavedPath;

    /**
     * Writes the bitmap as a PNG under a new name into the app's folder under rootPath.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // The folder is named after the app's label, so a new label sends saves to a new folder.
        File dir = new File(rootPath, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // If the folder can't be made, createTempFile throws, the error is logged and
        // lastSavedPath keeps its old value.
        dir.mkdirs();
        try {
            // Every save gets a new unique name, so saves never overwrite each other.
            File file = File.createTempFile("image_", ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Set only after the stream is closed, so it always names a complete file.
            lastSavedPath = file.getPath();
        } catch (IOException e) {
            Log.e("ImageSaver", "save failed", e);
        }
    }
}
