/*
 * startUpload signals the start, then copies the URL's body into cacheDir/download on a new
 * thread. It posts progress whenever the length is known; on success it stores the file and
 * reports 100 and completion. confirm does nothing until such a file is stored; it then signals
 * onInstallStart and opens the file through a FileProvider URI. Download callbacks reach listeners
 * on the main looper, while confirm calls them on its own caller's thread.
 */
package me.dradalin.framework.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.log.extension.aloge
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Downloads a file from a URL into the app's cache, reporting start, progress and completion to
 * its listeners on the main thread; confirm opens the downloaded file.
 */
class UploadUtils(private val context: Context) {

    /**
     * onDownloadStart, onDownloading and onDownloadCompleted come from startUpload; onInstallStart
     * comes from confirm.
     */
    interface StatusListener {
        fun onDownloadStart()
        fun onInstallStart()
        fun onDownloading(progress: Int)
        fun onDownloadCompleted()
    }

    private val listeners = mutableListOf<StatusListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var file: File? = null

    fun addStatusListener(listener: StatusListener) {
        listeners.add(listener)
    }

    /**
     * Posts instead of calling directly, so listeners run on the main thread although the copy
     * loop runs on a worker. The list is read when the post runs, not when it is queued.
     */
    private fun notify(block: (StatusListener) -> Unit) {
        handler.post { listeners.forEach(block) }
    }

    fun startUpload(url: String) {
        notify { it.onDownloadStart() }
        Thread {
            try {
                // The name is the last path segment without its query, so a URL ending in
                // app.apk?v=2 gives download/app.apk and one ending in a slash gives
                // download/file. A later download of the same name overwrites the file.
                val target = File(context.cacheDir, "download/" + url.substringAfterLast('/').substringBefore('?').ifEmpty { "file" })
                target.parentFile?.mkdirs()
                val connection = URL(url).openConnection()
                // This is -1 when the server sends no length, and then no intermediate progress is
                // posted.
                val total = connection.contentLengthLong
                var done = 0L
                connection.getInputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (total > 0) {
                                // done*100 is computed in Long before dividing, so large files do
                                // not overflow; for example 4096 of 16384 bytes gives 25. A value
                                // is posted after every read, so the same percentage can be queued
                                // many times.
                                val progress = (done * 100 / total).toInt()
                                notify { it.onDownloading(progress) }
                            }
                        }
                    }
                }
                // Set only after the copy finished, so a failed download leaves any earlier file
                // in place for confirm.
                file = target
                notify { it.onDownloading(100); it.onDownloadCompleted() }
            } catch (e: IOException) {
                "download failed: $url".aloge(e)
            }
        }.start()
    }

    /**
     * Opens the downloaded file with the app that handles its type.
     */
    fun confirm() {
        // Until a download has completed there is nothing to open.
        val target = file ?: return
        listeners.forEach { it.onInstallStart() }
        // getUriForFile throws unless a provider with the authority packageName + ".fileprovider"
        // is declared and covers the cache download directory.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", target)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(target.extension) ?: "*/*"
        // NEW_TASK is needed because context need not be an activity; the read grant lets the
        // chosen app open the content URI.
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
