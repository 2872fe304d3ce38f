/*
 * A caller first shows showImagePickerOptions to learn the user's choice, then starts this
 * activity with image_picker_option set to 0 for the camera or 1 for the gallery. onCreate
 * launches the matching system picker. onActivityResult decodes the chosen image, crops it before
 * scaling so the size limit applies to the cropped image, and writes a quality-90 JPEG to a new
 * file in cache/camera. clearCache deletes that folder's contents, including returned results, so
 * call it only after the caller has used the file.
 */
package com.seldavik.quotationmaker.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a camera picture or a gallery image, trims it to the requested aspect ratio, scales it
 * down to the maximum size when asked, and returns the result's Uri in the "path" extra.
 */
public class ImagePickerActivity extends AppCompatActivity {

    private static final String TAG = ImagePickerActivity.class.getSimpleName();

    /**
     * These codes serve both as the image_picker_option values and as the request codes, which
     * lets onActivityResult tell a camera result from a gallery result.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;

    /**
     * onActivityResult reads the camera photo from this Uri rather than from the result Intent,
     * which is why it is saved across recreation.
     */
    private Uri cameraUri;

    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();

        void onChooseSignaturePad();

        void onRemoveLogoSelected();
    }

    /**
     * Lists camera, gallery, the signature pad (for the signature only) and removal. Request code
     * 200 is the signature.
     */
    public static void showImagePickerOptions(Context context, final PickerOptionListener listener, int requestCode) {
        // Options are matched by text, not position, because the signature entry shifts Remove:
        // with requestCode 200 Remove is at index 3, otherwise at index 2.
        final List<String> options = new ArrayList<>();
        options.add("Take a picture");
        options.add("Choose from gallery");
        if (requestCode == 200) {
            options.add("Draw signature");
        }
        options.add("Remove");
        new AlertDialog.Builder(context)
                .setItems(options.toArray(new String[0]), (dialog, which) -> {
                    String option = options.get(which);
                    if (option.equals("Take a picture")) {
                        listener.onTakeCameraSelected();
                    } else if (option.equals("Choose from gallery")) {
                        listener.onChooseGallerySelected();
                    } else if (option.equals("Draw signature")) {
                        listener.onChooseSignaturePad();
                    } else {
                        listener.onRemoveLogoSelected();
                    }
                })
                .show();
    }

    /**
     * Deletes the pictures that earlier picks left in the cache.
     */
    public static void clearCache(Context context) {
        // listFiles returns null when the folder does not exist yet. Both camera targets and
        // processed results live here, so any result Uri handed out earlier stops resolving after
        // this runs.
        File[] files = new File(context.getCacheDir(), "camera").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation only the camera Uri is restored and no new pick starts; the pending result
        // still arrives in onActivityResult.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        // -1, or any value other than 0 or 1, cancels immediately.
        int option = getIntent().getIntExtra("image_picker_option", -1);
        if (option == REQUEST_IMAGE_CAPTURE) {
            File file = cacheFile();
            // The authority is the package name, so the manifest's FileProvider must use that
            // exact authority and expose a path that covers cache/camera.
            cameraUri = FileProvider.getUriForFile(this, getPackageName(), file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // Lets the camera app write into this content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } else if (option == REQUEST_GALLERY_IMAGE) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the gallery, a missing result Intent yields a null source.
        Uri source = requestCode == REQUEST_IMAGE_CAPTURE ? cameraUri : (data != null ? data.getData() : null);
        // A cancel or a missing source returns RESULT_CANCELED without creating any file.
        if (resultCode != RESULT_OK || source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), source);
            // Example: a 4000x3000 photo at 1:1 is cropped to 3000x3000, and then, if the size
            // limit is enabled with the defaults, scaled to 1000x1000.
            if (getIntent().getBooleanExtra("lock_aspect_ratio", false)) {
                // Keys are read as written, the second with an upper-case Y; both ratios default
                // to 1.
                bitmap = crop(bitmap, getIntent().getIntExtra("aspect_ratio_x", 1), getIntent().getIntExtra("aspect_ratio_Y", 1));
            }
            if (getIntent().getBooleanExtra("set_bitmap_max_width_height", false)) {
                bitmap = scale(bitmap, getIntent().getIntExtra("max_width", 1000), getIntent().getIntExtra("max_height", 1000));
            }
            // Each result goes to a new timestamped file, so repeated picks do not overwrite
            // earlier results.
            File file = cacheFile();
            OutputStream stream = new FileOutputStream(file);
            // JPEG has no alpha channel, so any transparency in the picked image is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            Intent result = new Intent();
            // This is a file Uri to a private cache file, meant for this app's own code.
            result.putExtra("path", Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            Log.e(TAG, "Image not read: " + e.getMessage());
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File cacheFile() {
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Keeps the full width when the ratio allows it, otherwise the full height, and centres the
     * box. At 16:9 on a 4000x3000 image, height = 4000*9/16 = 2250 ≤ 3000, so the box is 4000x2250
     * at (0, 375). At 1:1, height 4000 exceeds 3000, so the box is 3000x3000 at (500, 0).
     */
    private static Bitmap crop(Bitmap bitmap, int ratioX, int ratioY) {
        int width = bitmap.getWidth();
        int height = width * ratioY / ratioX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * ratioX / ratioY;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /**
     * The factor is capped at 1, so images are never enlarged. For 3000x3000 with limits of
     * 1000x1000, the factor is about 0.333 and the result rounds to 1000x1000. For 800x600 the
     * factor is 1, and the same bitmap is returned.
     */
    private static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        float factor = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (factor == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * factor), Math.round(bitmap.getHeight() * factor), true);
    }
}
