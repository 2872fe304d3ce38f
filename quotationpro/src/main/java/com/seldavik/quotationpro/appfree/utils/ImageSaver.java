/*
 * Stores one bitmap as a PNG in an app-private directory and reads it back, with defaults of
 * images/image.png. The directory and file name can be changed through chainable setters. Both
 * save and load find their target through createFile, so a load only reads what save wrote if the
 * names are unchanged between the two calls. Two static helpers decode a bitmap from any path
 * after rejecting a null or blank path.
 */
package com.seldavik.quotationpro.appfree.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    private Context context;
    private String directoryName = "images";
    private String fileName = "image.png";

    public ImageSaver(Context context) {
        this.context = context;
    }

    /**
     * getDir normally creates the directory itself. A failed mkdirs is only logged and the File is
     * still returned, so the error shows up later, when a stream is opened on it.
     */
    private File createFile() {
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("ImageSaver","Error creating directory " + directory);
        }
        return new File(directory, fileName);
    }


    public boolean save(Bitmap bitmapImage) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(createFile());
            // PNG is lossless, so the quality value of 100 has no effect. save reports true
            // whenever no exception escapes, whatever compress returns.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ImageSaver","Save  " + e.getMessage());
            return false;
        } finally {
            // This runs after the catch's return as well, so "Save Done" is logged even after a
            // failed write. A close failure returns false from here, which overrides a pending
            // true.
            try {
                if (fos != null) {
                    fos.close();
                }
                Log.e("ImageSaver","Save Done ");
            }catch (IOException e){
                e.printStackTrace();
                Log.e("ImageSaver","Save IOException " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    public Bitmap load() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(createFile());
            // A missing file throws and falls to the catch, and undecodable data makes
            // decodeStream return null, so a null result covers both cases.
            return BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    public static Bitmap getBitmap(final String filePath) {
        if (isSpace(filePath)) return null;
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Example: null, an empty string, or a string of spaces and tabs gives true, while " a" stops
     * at index 1 and gives false.
     */
    public static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // Fluent setters
    public ImageSaver setDirectoryName(String directoryName) {
        // Changing this after a save makes a later load look in a different directory.
        this.directoryName = directoryName;
        return this;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
