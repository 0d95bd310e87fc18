/*
 * Walks the app through the chapters, the first chapter's topics and the first topic's detail in
 * one Robolectric run. Robolectric records a started intent instead of launching it, so each next
 * activity is built from the intent that the previous tap recorded. Each stage waits until its
 * data has arrived before show() saves and prints the screen.
 */
package com.syvato.incometax

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvato.incometax.utils.AppConstants
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app at its launcher in Robolectric against the notes server at -Dapi.url, opens the
 * first chapter and its first topic, and prints each screen (pictures in target/screen-N.png).
 * Not part of the test run: mvn -B test -Dtest=RunApp -Dapi.url=http://127.0.0.1:8000/notes/individual/
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    private fun show(activity: AppCompatActivity, list: RecyclerView?, screen: Int) {
        val view = activity.window.decorView
        // The window must already be laid out, because createBitmap throws on a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The target folder must exist or FileOutputStream throws; PNG ignores the quality of 100.
        FileOutputStream("target/screen-$screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $screen: ${activity.supportActionBar?.title}")
        // The detail screen passes null and prints no rows.
        list?.let { titles(it).forEach { title -> println("  $title") } }
    }

    @Test
    fun run() {
        // Set before the first activity is built, so every request uses this URL.
        AppConstants.API_URL = System.getProperty("api.url", "http://127.0.0.1:8000/notes/individual/")
        val chapters = Robolectric.buildActivity(ChapterActivity::class.java).setup().get()
        idleUntil { chapters.chapterArrayList.isNotEmpty() }
        show(chapters, chapters.recyclerView, 1)
        chapters.recyclerView!!.getChildAt(0).performClick()

        val topicIntent: Intent = shadowOf(chapters).nextStartedActivity
        val topics = Robolectric.buildActivity(TopicActivity::class.java, topicIntent).setup().get()
        idleUntil { topics.topicArrayList.isNotEmpty() }
        show(topics, topics.recyclerView, 2)
        topics.recyclerView!!.getChildAt(0).performClick()

        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(topics).nextStartedActivity).setup().get()
        // Waits until the page HTML has been handed to loadDataWithBaseURL.
        idleUntil { shadowOf(detail.webView).lastLoadDataWithBaseURL != null }
        show(detail, null, 3)
        println("  " + shadowOf(detail.webView).lastLoadDataWithBaseURL.data)
    }
}
