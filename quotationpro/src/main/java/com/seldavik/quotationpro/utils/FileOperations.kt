/*
 * Saves, looks up, deletes and copies files in three places: shared storage through MediaStore,
 * the app's private internal storage, and the cache directory. The two writeToFileSystem overloads
 * insert a MediaStore row and stream bytes into it. The row's collection comes from
 * getFileProperties and its location and type come from the mime argument. checkFileAlreadyExist
 * and deleteFileIfExists find rows in a Downloads subfolder with the one selection built by
 * getSelectionAndArgs. The createFileFromContentUri family clears matching cache files, builds a
 * sanitized name and hands the bytes to copyStreamToFile. Behaviour splits on API Q: newer
 * releases use RELATIVE_PATH and IS_PENDING, older ones use absolute DATA paths.
 */
package com.seldavik.quotationpro.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Holds no state; every method works only from its arguments and the Context it is given, so calls
 * can be made in any order.
 */
object FileOperations {
    /**
     * Decodes base64String and stores it as a new shared-storage file, returning its content Uri,
     * or null when the row can't be created or the write fails. The collection is picked from
     * fileName's extension, while folder and MIME type come from mime, so the two should agree.
     */
    fun writeToFileSystem(context: Context, base64String: String, fileName: String,mime : String, documentFolderPath : String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            // On API Q and later the row is inserted as pending, which hides it from other apps
            // until IS_PENDING is reset to 0 after the write. Only PDFs get a subfolder under
            // Downloads here; other types get no RELATIVE_PATH.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
                if(mime == FileType.PDF.mimeType) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/$documentFolderPath"
                    )
                }
            }
            // Before API Q MediaStore has no RELATIVE_PATH, so the absolute target path goes in
            // DATA; MIME types other than MP3, MP4 and PDF get no path at all.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if(mime == FileType.MP3.mimeType){
                    put(MediaStore.Images.Media.DATA, "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/$fileName")
                }
                else if(mime == FileType.MP4.mimeType){
                    put(MediaStore.Images.Media.DATA, "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/$fileName")
                }
                else if(mime == FileType.PDF.mimeType){
                    val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val targetDir = File(basePath, documentFolderPath)
                    // The folder must exist before the row is inserted, since the file is written
                    // to this exact path; mkdirs also creates missing parents.
                    if (!targetDir.exists()) targetDir.mkdirs()
                    put(MediaStore.Images.Media.DATA, File(targetDir, fileName).absolutePath)
                }
            }
        }
        val contentResolver = context.contentResolver
        // Only the collection is used; the MIME type in the pair is ignored in favour of the mime
        // argument.
        val (_, fileCollection) = getFileProperties(fileName)
        // Decoding happens before the row is inserted, so base64 that can't be decoded throws here
        // and no MediaStore row is created.
        val imageByteArray: ByteArray = Base64.decode(base64String, Base64.NO_WRAP)
        // insert returns null when the provider refuses the row; that case is turned into an
        // IOException below and ends in a null result.
        val contentUri = contentResolver.insert(fileCollection, contentValues)
        val outputStream: OutputStream?
        try {
            if(contentUri != null && contentUri.path != null) {
                outputStream = contentResolver.openOutputStream(contentUri)
                try {
                    val fileInputStream = ByteArrayInputStream(imageByteArray)
                    var len: Int
                    // The input stream reads from imageByteArray into imageByteArray itself. The
                    // first read copies the whole array onto itself and returns its length, and
                    // the next read returns -1, so the decoded bytes are written exactly once. For
                    // 3,000 decoded bytes len is 3000, then the loop stops; an empty decode writes
                    // nothing.
                    while (fileInputStream.read(imageByteArray).also { len = it } > 0) {
                        outputStream?.write(imageByteArray, 0, len)
                    }
                    fileInputStream.close()
                    outputStream?.flush()
                    outputStream?.close()
                    Log.i("FileOperations", "File saved")
                    // Clearing the values first makes the update change only IS_PENDING, which
                    // publishes the finished file to other apps.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        contentResolver.update(contentUri, contentValues, null, null)
                    }
                    return contentUri
                } catch (e : IOException) {
                    outputStream?.close()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentResolver.delete(contentUri, null, null)
                    }
                    e.printStackTrace()
                    Log.i("FileOperations", "File IOException ${e.message}")
                    return null
                }
            }
            else{
                throw IOException("Failed to create new MediaStore record.")
            }
        }catch (e : IOException){
            e.printStackTrace()
            Log.i("FileOperations", "File IOException ${e.message}")
        }
        return null
    }
    /**
     * Same flow as the base64 overload, but streams the body of an HTTP response and also handles
     * XLS and XLSX. The response stream is closed after a successful copy, and the body itself is
     * closed on the failure path.
     */
    fun writeToFileSystem(context: Context, responseBody: ResponseBody, fileName: String,mime : String, documentFolderPath : String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
                // On API Q+ PDF and XLSX go into the Downloads subfolder; XLS gets no
                // RELATIVE_PATH.
                if(mime == FileType.PDF.mimeType || mime == FileType.XLSX.mimeType) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/$documentFolderPath"
                    )
                }
            }
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if(mime == FileType.MP3.mimeType){
                    put(MediaStore.Images.Media.DATA, "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}/$fileName")
                }
                else if(mime == FileType.MP4.mimeType){
                    put(MediaStore.Images.Media.DATA, "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}/$fileName")
                }
                else if(mime == FileType.PDF.mimeType){
                    val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val targetDir = File(basePath, documentFolderPath)
                    if (!targetDir.exists()) targetDir.mkdirs()
                    put(MediaStore.Images.Media.DATA, File(targetDir, fileName).absolutePath)
                }
                else if(mime == FileType.XLS.mimeType){
                    put(MediaStore.Images.Media.DATA, "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName")
                }
                else if(mime == FileType.XLSX.mimeType){
                    val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val targetDir = File(basePath, documentFolderPath)
                    if (!targetDir.exists()) targetDir.mkdirs()
                    put(MediaStore.Images.Media.DATA, File(targetDir, fileName).absolutePath)
                }
            }
        }
        val contentResolver = context.contentResolver
        val (_, fileCollection) = getFileProperties(fileName)
        val contentUri = contentResolver.insert(fileCollection, contentValues)
        val outputStream: OutputStream?
        try {
            if(contentUri != null && contentUri.path != null) {
                outputStream = contentResolver.openOutputStream(contentUri)
                try {
                    val fileInputStream: InputStream = responseBody.byteStream()
                    val fileData = ByteArray(1024)
                    var bytesRead: Int
                    // Copies up to 1024 bytes per read until read returns -1, so a 2,500-byte body
                    // is written as 1024, 1024 and 452 bytes and is never held in memory whole.
                    while (fileInputStream.read(fileData).also { bytesRead = it } != -1) {
                        outputStream?.write(fileData, 0, bytesRead)
                    }
                    fileInputStream.close()
                    outputStream?.flush()
                    outputStream?.close()
                    Log.i("FileOperations", "File saved")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        contentResolver.update(contentUri, contentValues, null, null)
                    }
                    return contentUri
                } catch (e : IOException) {
                    outputStream?.close()
                    responseBody.close()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentResolver.delete(contentUri, null, null)
                    }
                    e.printStackTrace()
                    Log.i("FileOperations", "File IOException ${e.message}")
                    return null
                }
            }
            else{
                throw IOException("Failed to create new MediaStore record.")
            }
        }catch (e : IOException){
            e.printStackTrace()
            Log.i("FileOperations", "File IOException ${e.message}")
        }
        return null
    }
    /**
     * Maps a file name to a MIME type and the MediaStore collection for its kind by substring
     * match on extensions, so the first matching branch wins. Images, video and audio go to their
     * own media collections; PDF, XLS and XLSX go to Downloads on Q+ and to the generic external
     * Files collection before Q.
     */
    private fun getFileProperties(fileUrl: String): Pair<String, Uri> {
        return when {
                (fileUrl.contains(FileType.JPG.ext) ||
                        fileUrl.contains(FileType.JPEG.ext) ||
                        fileUrl.contains(FileType.PNG.ext) ||
                        fileUrl.contains(FileType.WEBP.ext) ||
                        fileUrl.contains(FileType.TIFF.ext) ||
                        fileUrl.contains(FileType.TIF.ext) ||
                        fileUrl.contains(FileType.GIF.ext)
                        ) -> {
                    val collection =
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        } else {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                    // Every image extension reports the JPG MIME type; callers in this object only
                    // use the collection.
                    Pair(FileType.JPG.mimeType, collection)
                }
            (fileUrl.contains(FileType.MP4.ext) || fileUrl.contains(FileType.AVI.ext)) -> {
                val collection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                Pair(FileType.MP4.mimeType, collection)
            }
            fileUrl.contains(FileType.MP3.ext) -> {
                val collection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                Pair(FileType.MP3.mimeType, collection)
            }
            fileUrl.contains(FileType.PDF.ext) -> {
                val collection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Files.getContentUri("external")
                    }
                Pair(FileType.PDF.mimeType, collection)
            }
            fileUrl.contains(FileType.XLS.ext) -> {
                val collection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Files.getContentUri("external")
                    }
                Pair(FileType.XLS.mimeType, collection)
            }
            // Checked after XLS, so any name that also contains the XLS extension never reaches
            // this branch; both branches give the same collection.
            fileUrl.contains(FileType.XLSX.ext) -> {
                val collection =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Files.getContentUri("external")
                    }
                Pair(FileType.XLSX.mimeType, collection)
            }
            else -> {
                // Unrecognized names get an empty MIME type and an empty Uri, which
                // writeToFileSystem then passes to insert as the collection.
                Pair("", Uri.parse(""))
            }
        }
    }
    /**
     * Looks for fileName in the Downloads subfolder on Q+, or by name alone before Q, and returns
     * its absolute path. It returns null when there is no match, the query gives no cursor or no
     * path can be resolved. Only the first matching row is used.
     */
    suspend fun checkFileAlreadyExist(
        context: Context,
        fileName: String = "",
        documentFolderPath: String
    ): String? {
        val cursor = getExistingFileCursor(context,fileName,documentFolderPath)
        // use closes the cursor on every path; takeIf turns an empty result into null without
        // reading any row.
        return cursor?.use { c -> c.takeIf { it.count > 0 }?.let {
            it.moveToFirst()
            val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            // The found id is attached to the Downloads collection on Q+ and to the Files
            // collection before Q, and that Uri is what FilePath.getPath receives.
            val uri =
                ContentUris.withAppendedId(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Downloads.EXTERNAL_CONTENT_URI else MediaStore.Files.getContentUri(
                        "external"
                    ), id)
            val path: String? = FilePath.getPath(context, uri)
            if (path.isNullOrBlank()) {
                null
            } else {
                File(path).absolutePath
            }
        }
        }
    }

    /**
     * Runs the MediaStore query on the IO dispatcher and returns an open cursor that the caller
     * must close, or null if query returns none.
     */
    private suspend fun getExistingFileCursor(
        context: Context,
        fileName: String,
        documentFolderPath: String
    ): Cursor? {
        return withContext(Dispatchers.IO) {
            val contentUri = MediaStore.Files.getContentUri("external")

            // Both API branches use the same projection and the same query; only the selection
            // from getSelectionAndArgs changes with the API level.
            val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
            } else {
                arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
            }

            val (selection, selectionArgs) =
                getSelectionAndArgs(fileName, documentFolderPath)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                context.contentResolver.query(
                    contentUri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
            } else {
                context.contentResolver.query(
                    contentUri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
            }
        }
    }
    /**
     * Builds the WHERE clause shared by the lookup and the Q+ delete, so both target the same
     * rows. On Q+ it matches folder and exact name: fileName "Q-7.pdf" with folder "Quotes" gives
     * the args "%Download/Quotes/" and "Q-7.pdf". Before Q only the exact display name is matched,
     * in any folder.
     */
    private fun getSelectionAndArgs(fileName: String, documentFolderPath: String): Pair<String, Array<String>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The pattern ends with the folder's trailing slash, so "Quotes" matches
            // "Download/Quotes/" but not "Download/QuotesOld/". A _ or % inside
            // documentFolderPath also acts as a wildcard.
            val relativePath = "%${Environment.DIRECTORY_DOWNLOADS}/$documentFolderPath/"
            "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE ? AND ${MediaStore.MediaColumns.DISPLAY_NAME} = ?" to
                    arrayOf(relativePath, fileName)
        } else {
            "${MediaStore.MediaColumns.DISPLAY_NAME} = ?" to arrayOf(fileName)
        }
    }
    /**
     * Removes the file and reports whether anything was deleted; any exception is logged and
     * yields false.
     */
    fun deleteFileIfExists(context: Context, fileName: String, documentFolderPath: String): Boolean {
        var isDeleted = false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+: Use MediaStore
                val contentResolver: ContentResolver = context.contentResolver
                val collection = MediaStore.Files.getContentUri("external")
                val (selection, selectionArgs) =
                    getSelectionAndArgs(fileName, documentFolderPath)

                // The selection can match several rows with the same name in that folder; all of
                // them are deleted, and any count above zero counts as success.
                val rowsDeleted = contentResolver.delete(collection, selection, selectionArgs)
                if (rowsDeleted > 0) {
                    Log.i("FileOperations", "Deleted from MediaStore: $fileName")
                    isDeleted = true
                } else {
                    Log.w("FileOperations", "No file deleted via MediaStore: $fileName")
                }

            } else {
                // Android 9 and below: Use direct file deletion
                val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // Only the file on disk under Downloads/documentFolderPath is touched here; no
                // MediaStore call is made before Q.
                val file = File(basePath, "$documentFolderPath/$fileName")
                if (file.exists()) {
                    val success = file.delete()
                    if (success) {
                        Log.i("FileOperations", "Deleted file directly: ${file.absolutePath}")
                        isDeleted = true
                    } else {
                        Log.w("FileOperations", "Failed to delete file: ${file.absolutePath}")
                    }
                } else {
                    Log.w("FileOperations", "File not found: ${file.absolutePath}")
                }
            }
        } catch (e: Exception) {
            Log.e("FileOperations", "Error deleting file: $fileName", e)
        }
        return isDeleted
    }
    /**
     * Replaces the whole contents of the app's internal files directory with one copy of file
     * named fileName, on the IO dispatcher. Returns the directory path, not the new file's path,
     * or null on any error; files deleted before a failure stay deleted.
     */
    suspend fun saveFileToLocalFolder(context: Context, fileName: String, file: File): String? {
        return withContext(Dispatchers.IO) {
            // Deleting first means a later read by name only ever finds this latest file;
            // openFileOutput with MODE_PRIVATE then creates or truncates fileName.
            try {
                // Delete existing files
                context.fileList().forEach { existingFile ->
                    context.deleteFile(existingFile)
                }

                // Open/Create the new file
                context.openFileOutput(fileName, Context.MODE_PRIVATE).use { outputStream ->
                    // Read and write file contents in chunks
                    file.forEachBlock { block, bytesRead ->
                        outputStream.write(block, 0, bytesRead)
                    }
                }

                // Return the absolute file path
                context.filesDir.absolutePath // Base directory of internal storage
            } catch (e: Exception) {
                e.printStackTrace()
                null // Return null if an error occurs
            }
        }
    }
    /**
     * Copies file into internal storage under fileName in chunks from chunkedSequence. It returns
     * an empty string both on success and on error, so callers can't tell the two apart; errors
     * are only printed.
     */
    private fun saveFileContentToInternalStorage(context: Context, fileName: String, file: File): String {
        return try {
            // Open the file for writing
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                // Read the content of the input file in chunks and write it to the output file
                file.chunkedSequence(1024).forEach { chunk ->
                    fileOutputStream.write(chunk)
                }
            }
            "" // Return empty string on success
        } catch (e: Exception) {
            e.printStackTrace()
            "" // Return empty string on error
        }
    }
    /**
     * Reads an internal-storage file as UTF-8 text on the IO dispatcher. A missing file, a read
     * error and an empty file all give an empty string.
     */
    suspend fun getFileFromLocalStorage(context: Context,fileName: String): String {
        return withContext(Dispatchers.IO) {
            try {
                context.openFileInput(fileName).use { stream ->
                    stream.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }
                }
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * When external storage is mounted, returns the full path of fileName in the app's external
     * files directory; otherwise returns only the internal files directory path, without fileName.
     */
    fun getInternalStorageFilePath(context: Context, fileName: String) : String{
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            File(context.getExternalFilesDir(null), fileName).absolutePath
        } else {
            context.filesDir.absolutePath
        }
    }
    /**
     * Empties the app's internal files directory through fileList and deleteFile, on the IO
     * dispatcher; the result of each delete is ignored.
     */
    suspend fun deleteFilesFromLocalStorage(context: Context) = withContext(Dispatchers.IO){
        context.fileList().forEach { fileName ->
            context.deleteFile(fileName)
        }
    }

    // Lazily reads the file in chunks of the given size; the stream is closed once the end is reached.
    fun File.chunkedSequence(chunk: Int): Sequence<ByteArray> {
        val input = this.inputStream().buffered()
        val buffer = ByteArray(chunk)
        // Built from a next function alone, this sequence can be iterated only once, since it
        // drains one stream. Each element is a fresh copy of the filled part of the shared buffer,
        // so chunks stay valid after later reads: a 2,500-byte file with chunk 1024 yields 1024,
        // 1024 and 452 bytes.
        return generateSequence {
            val bytesRead = input.read(buffer)
            if (bytesRead >= 0) {
                buffer.copyOf(bytesRead)
            } else {
                input.close()
                null
            }
        }
    }

    /**
     * Copies file into the cache as "<name>.pdf" and returns it, after deleting every cache file
     * whose path contains the PDF extension. Throws if the cache can't be listed or the file can't
     * be opened.
     */
    fun createFileFromContentUri(context: Context, fileName: String,file : File): File {
        context.cacheDir?.listFiles()!!.forEach {
            if(it.absolutePath.contains(FileType.PDF.ext)){
                it.delete()
            }
        }
        val fileInputStream: InputStream = context.contentResolver.openInputStream(Uri.fromFile(file))!!
        // Replaces / \ ? * < > | : " and ' with underscores, so "ACME: Q/1" becomes "ACME_ Q_1"
        // and the name can't point outside the cache folder.
        val sanitized = fileName.replace(Regex("[/\\\\?*<>|:\"']"), "_")
        // An empty name, or the literal text "null", falls back to "Quotation".
        val baseName = if (sanitized.isEmpty() || sanitized == "null") "Quotation" else sanitized
        val resultsFile = File(context.cacheDir!!, "$baseName.pdf")
        copyStreamToFile(fileInputStream, resultsFile)
        fileInputStream.close()
        return resultsFile
    }

    /**
     * Builds a document file name from the template for planFeature and copies file into the cache
     * under it. Returns the new File, or null on any error. Older PDFs in the cache are removed
     * first, as in the overload above.
     */
    fun createFileFromContentUri(context: Context,file : File,number : String, customerCompanyName : String, customerName : String,date : Long?, planFeature : String): File? {
        try {
            context.cacheDir?.listFiles()!!.forEach {
                if (it.absolutePath.contains(FileType.PDF.ext)) {
                    it.delete()
                }
            }
            val fileInputStream: InputStream =
                context.contentResolver.openInputStream(Uri.fromFile(file))!!
            // A null date fills the {date} placeholder with an empty string.
            val documentDateFormatted = date?.let { DateTimeUtils.formatWithPattern(it) } ?: ""
            // The company name wins; when it is empty the customer name is used, which may itself
            // be empty.
            val customerFirmName = customerCompanyName.ifEmpty {
                if(customerName.isNotEmpty()){
                    customerName
                }
                else{
                    ""
                }
            }
            // Unknown planFeature values fall back to the quotation template. Placeholders are
            // filled by plain text replacement: a template "{number}-{customerName}" with number
            // "Q/12" and company "A:B" becomes "Q/12-A:B", and after sanitizing "Q_12-A_B".
            val fileName = when(planFeature){
                "quotation" -> QuotationUtils.getPdfTemplateName()
                "delivery-note" -> DeliveryNoteUtils.getPdfTemplateName()
                "purchase-order" -> PurchaseOrderUtils.getPdfTemplateName()
                "proforma-invoice" -> ProformaInvoiceUtils.getPdfTemplateName()
                "receipt" -> ReceiptUtils.getPdfTemplateName()
                "invoice" -> InvoiceUtils.getPdfTemplateName()
                else -> QuotationUtils.getPdfTemplateName()
            }.replace("{number}",number)
                .replace("{customerName}",customerFirmName)
                .replace("{date}",documentDateFormatted)
            val sanitized = fileName.replace(Regex("[/\\\\?*<>|:\"']"), "_")
            // No extension is added here, unlike the overload above; the name is used exactly as
            // the template produces it.
            val resultsFile = File(context.cacheDir!!, sanitized)
            copyStreamToFile(fileInputStream, resultsFile)
            fileInputStream.close()
            return resultsFile
        }
        catch (e : Exception){
            Log.e("FileOperations", "createFileFromContentUri: Error creating file from content URI", e)
            return null
        }
    }

    /**
     * Copies a report file into the cache under a sanitized reportFileName and returns it, or null
     * if the source can't be opened or anything throws.
     */
    fun createReportFileFromContentUri(context: Context, file: File, reportFileName: String): File? {
        return try {
            // Clean up old cache files
            val patterns = listOf("quotation-report", "po-report", "invoice-report", "pi-report", "dn-report", "report")
            context.cacheDir.listFiles()?.forEach { existingFile ->
                if (patterns.any { pattern -> existingFile.name.contains(pattern) }) {
                    // A failed delete is printed and skipped, so the rest of the cleanup and the
                    // copy still run.
                    try { existingFile.delete() } catch (e: Exception) { e.printStackTrace() }
                }
            }
            val sanitized = reportFileName.replace(Regex("[/\\\\?*<>|:\"']"), "_")
            val resultsFile = File(context.cacheDir, sanitized)
            // openInputStream returning null ends the method with null before any copy.
            val inputStream = context.contentResolver.openInputStream(Uri.fromFile(file)) ?: return null
            inputStream.use { stream ->
                copyStreamToFile(stream, resultsFile)
            }
            resultsFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same copy as createReportFileFromContentUri but without the cache cleanup or error handling,
     * so failures reach the caller as exceptions.
     */
    fun createReportFileFromContentUriOld(context: Context,file : File,reportFileName : String): File {
        val fileInputStream: InputStream = context.contentResolver.openInputStream(Uri.fromFile(file))!!
        val fileName = reportFileName
        val sanitized = fileName.replace(Regex("[/\\\\?*<>|:\"']"), "_")
        val resultsFile = File(context.cacheDir!!, sanitized)
        copyStreamToFile(fileInputStream, resultsFile)
        fileInputStream.close()
        return resultsFile
    }


    /**
     * Copies inputStream into outputFile in 4 KB reads and closes both streams, even on error; an
     * existing outputFile is overwritten from the start.
     */
    fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        inputStream.use { input ->
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { output ->
                val buffer = ByteArray(4 * 1024) // buffer size
                while (true) {
                    val byteCount = input.read(buffer)
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        }
    }

    /**
     * Writes bitmap as a JPEG into the cache under fileName and returns the File. Quality 0 gives
     * the smallest, lowest-quality JPEG. The File is returned even when opening or writing fails;
     * such errors are only printed, which can leave an empty or partial file.
     */
    fun convertBitmapToFile(context: Context, fileName: String, bitmap: Bitmap): File {
        val file = File(context.cacheDir, fileName)
        // createNewFile does nothing if the file already exists; the FileOutputStream below
        // truncates it anyway.
        file.createNewFile()
        // The whole compressed image is held in memory before it is written.
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bos)
        val bitmapData = bos.toByteArray()
        val fos: FileOutputStream? = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        try {
            fos?.write(bitmapData)
            fos?.flush()
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }


}
