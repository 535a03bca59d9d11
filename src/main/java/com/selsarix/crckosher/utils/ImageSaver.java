package com.selsarix.crckosher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and loads one PNG under the app's private directory of the given name.
 */
public class ImageSaver {

    private final Context context;
    /**
     * Defaults when the setters are not called. "images" matches the directory TestFetchImages
     * checks.
     */
    private String directoryName = "images";
    private String fileName = "image.png";

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ImageSaver setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public void save(Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(createFile())) {
            // Always PNG. PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Gives null when no image has been saved under this name.
     */
    public Bitmap load() {
        File file = createFile();
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    private File createFile() {
        // getDir creates the directory when missing, so save needs no mkdirs. The name is used as
        // given, spaces included, as in "blue square.png".
        return new File(context.getDir(directoryName, Context.MODE_PRIVATE), fileName);
    }
}
