/*
 * Runs each download on a worker thread, using either the caller's executor or a cached pool of
 * daemon threads, and posts every later listener call to the main thread through one Handler.
 * download() returns an existing file at once unless the task asks to overwrite it. Otherwise it
 * writes into NAME.tmp, resumes from that file's length when the task allows, and renames it to
 * NAME at the end. An IOException becomes onErrorResponse with code -1, and either outcome ends
 * with onRequestAfter.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.huawei.it.xinsheng.lib.publics.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Downloads files over HTTP on a worker thread; the task's listener hears on the main thread:
 * onRequestPre, onResponseProgress (bytes so far, total), then onResponseClass(file) or
 * onErrorResponse, then onRequestAfter. The bytes go to NAME.tmp, renamed to NAME when complete.
 */
object XsDownloader {
    private val main = Handler(Looper.getMainLooper())
    private val workers: Executor = Executors.newCachedThreadPool { r -> Thread(r, "download").apply { isDaemon = true } }

    /** Starts the task on the executor given, or on the downloader's own threads. */
    fun startDownload(context: Context, task: DownloadTask, executor: Executor?) {
        val call = task.callback
        // onRequestPre runs on the caller's own thread, before the work is queued.
        call.onRequestPre()
        (executor ?: workers).execute {
            try {
                // Every read posts its own progress message, so a large file sends one post per
                // read of up to 8192 bytes.
                val file = download(task) { done, total -> main.post { call.onResponseProgress(done, total) } }
                main.post {
                    call.onResponseClass(file)
                    call.onRequestAfter()
                }
            } catch (e: IOException) {
                val msg = context.getString(R.string.download_failed, e.message ?: e.toString())
                main.post {
                    call.onErrorResponse(-1, msg)
                    call.onRequestAfter()
                }
            }
        }
    }

    private fun download(task: DownloadTask, progress: (Long, Long) -> Unit): File {
        val target = task.saveFilePath
        if (target.exists() && !task.isCover) {
            return target
        }
        target.parentFile?.mkdirs()
        val part = File(target.path + ".tmp")
        // Resume example: a 4096-byte NAME.tmp with breakpoint set leads to the header Range:
        // bytes=4096-.
        var done = if (task.isBreakpoint && part.exists()) part.length() else 0L
        val conn = URL(task.url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 15000
            conn.readTimeout = 30000
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=$done-")
            }
            val status = conn.responseCode
            if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL) {
                throw IOException("HTTP $status")
            }
            // A 200 reply means the server sent the whole file rather than the requested range.
            // The count then restarts at 0, and the .tmp file is overwritten instead of appended
            // to.
            if (status == HttpURLConnection.HTTP_OK) {
                done = 0
            }
            // For a 206 reply after 4096 bytes with 1000 bytes left, total is 5096. An unknown
            // length of -1 makes total one less than the starting count.
            val total = done + conn.contentLengthLong
            conn.inputStream.use { input ->
                FileOutputStream(part, done > 0).use { out ->
                    val buf = ByteArray(8192)
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        progress(done, total)
                    }
                }
            }
        } finally {
            conn.disconnect()
        }
        if (target.exists() && !target.delete() || !part.renameTo(target)) {
            throw IOException("cannot save $target")
        }
        return target
    }
}
