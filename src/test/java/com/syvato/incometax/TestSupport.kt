package com.syvato.incometax

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvato.incometax.utils.AppConstants
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the stand-in notes server (stubs/server.py) on 127.0.0.1 and points AppConstants.API_URL
 * at it; after stop() it starts again on the same port, since RetrofitService keeps its first URL.
 */
object NotesServer {
    private var process: Process? = null
    private var port = 0

    fun start() {
        // Already running does nothing, so both @Before and @After can call this.
        if (process != null) return
        // The port is still 0 only on the first start, so the hook is added once per JVM.
        if (port == 0) Runtime.getRuntime().addShutdownHook(Thread { stop() })
        process = ProcessBuilder("python3", "stubs/server.py", port.toString())
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // Blocks until the script prints its first line; if the script exits first, this throws.
        port = process!!.inputStream.bufferedReader().readLine().toInt()
        AppConstants.API_URL = "http://127.0.0.1:$port/notes/individual/"
    }

    fun stop() {
        process?.destroy()
        // Waits for the process to end before a restart reuses its port.
        process?.waitFor()
        process = null
    }
}

/** Runs the main looper until the condition holds, as the app's callbacks arrive on it. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // Runs the tasks queued on the paused main looper, including callbacks posted from other
        // threads.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Gives background request threads time to post their results.
        Thread.sleep(20)
    }
    fail("timed out")
}

/** Lays the list out on a phone-sized screen and reads the text of each row or cell. */
fun titles(list: RecyclerView): List<String> {
    list.measure(0, 0)
    // Only the rows that fit in 1080 by 1920 become children and are read.
    list.layout(0, 0, 1080, 1920)
    // Each row's root view must itself be a TextView, or this throws ClassCastException.
    return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
}
