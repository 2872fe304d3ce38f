// Stand-in for the Lassi media picker (com.github.Mindinventory:Lassi), which is not served here: a small
// working image picker that returns the chosen image as Lassi does, a list of MiMedia under "selected_media".
package com.lassi.presentation.builder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.lassi.data.media.MiMedia
import com.lassi.domain.media.LassiOption
import java.io.File

/**
 * Gallery: lists the image files in the device's camera, pictures and download folders, newest first;
 * each tap picks one until the count is reached. Camera: asks the camera app for a photo. The result is
 * RESULT_OK with the picked files, or RESULT_CANCELED.
 */
class LassiPickerActivity : Activity() {

    private lateinit var config: LassiConfig
    private val picked = ArrayList<MiMedia>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = intent.getSerializableExtra(EXTRA_CONFIG) as LassiConfig
        config.statusBarColor?.let { window.statusBarColor = getColor(it) }
        if (config.option == LassiOption.CAMERA) {
            if (savedInstanceState == null) takePhoto()
        } else {
            showGallery()
        }
    }

    private fun takePhoto() {
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } catch (e: ActivityNotFoundException) {
            cancel()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val photo = data?.getParcelableExtra<Bitmap>("data")
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || photo == null) {
            cancel()
            return
        }
        picked.add(MiMedia(save(crop(photo)).absolutePath))
        finishWithPicked()
    }

    private fun showGallery() {
        val images = findImages()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        config.galleryBackgroundColor?.let { root.setBackgroundColor(getColor(it)) }
        val padding = (16 * resources.displayMetrics.density).toInt()
        root.addView(TextView(this).apply {
            text = "Select an image"
            textSize = 20f
            setPadding(padding, padding, padding, padding)
            config.toolbarColor?.let { setBackgroundColor(getColor(it)) }
            config.toolbarResourceColor?.let { setTextColor(getColor(it)) }
        })
        if (images.isEmpty()) {
            root.addView(TextView(this).apply {
                text = "No images on this device"
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            })
        } else {
            root.addView(ListView(this).apply {
                adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, images.map { it.name })
                setOnItemClickListener { _, _, position, _ -> pick(images[position]) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        setContentView(root)
    }

    private fun findImages(): List<File> =
        listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS)
            .map { Environment.getExternalStoragePublicDirectory(it) }
            .flatMap { dir -> dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS }.toList() }
            .sortedByDescending { it.lastModified() }

    private fun pick(file: File) {
        picked.add(MiMedia(cropped(file).absolutePath))
        if (picked.size >= config.maxCount) finishWithPicked()
    }

    /** The file itself when there is nothing to cut or it can't be read as an image, else a cropped copy. */
    private fun cropped(file: File): File {
        if (config.cropShape == null || config.cropAspectRatio == null) return file
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        return save(crop(bitmap))
    }

    private fun crop(bitmap: Bitmap): Bitmap {
        val (x, y) = config.cropAspectRatio?.takeIf { config.cropShape != null } ?: return bitmap
        val width = minOf(bitmap.width, bitmap.height * x / y)
        val height = minOf(bitmap.height, bitmap.width * y / x)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    private fun save(bitmap: Bitmap): File {
        val dir = File(cacheDir, "lassi").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, (100 - config.compressionRatio).coerceIn(0, 100), it)
        }
        return file
    }

    private fun finishWithPicked() {
        setResult(RESULT_OK, Intent().putExtra(SELECTED_MEDIA, ArrayList(picked)))
        finish()
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        internal const val EXTRA_CONFIG = "lassi_config"
        private const val SELECTED_MEDIA = "selected_media"
        private const val REQUEST_CAMERA = 1
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")
    }
}
