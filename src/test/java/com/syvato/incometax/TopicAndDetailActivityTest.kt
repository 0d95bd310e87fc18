/*
 * Builds TopicActivity and DetailActivity directly from hand-made intents that carry the extras
 * the previous screen sends. The tests then check the action bar title, the listed topics and the
 * click hand-off, and the HTML and zoom setting of the detail page.
 */
package com.syvato.incometax

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicAndDetailActivityTest {

    @Before
    fun startServer() = NotesServer.start()

    @Test
    fun topicsOfTheUnitAreListedAndAClickOpensTheTopicText() {
        val intent = Intent().putExtra("unit_id", "2").putExtra("title", "Residential Status")
        val activity = Robolectric.buildActivity(TopicActivity::class.java, intent).setup().get()
        assertEquals("Residential Status", activity.supportActionBar!!.title)
        // The observer fills topicArrayList when the topics response for unit 2 arrives.
        idleUntil { activity.topicArrayList.isNotEmpty() }
        val list = activity.recyclerView!!
        assertEquals(listOf("Resident Individual", "Non-Resident"), titles(list))

        // The second row, Non-Resident, opens the detail screen with topic id "22".
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        assertEquals("22", next.getStringExtra("topic_id"))
        assertEquals("Non-Resident", next.getStringExtra("title"))
    }

    @Test
    fun theTopicTextIsLoadedIntoTheWebViewWithZoom() {
        val intent = Intent().putExtra("topic_id", "41").putExtra("title", "Supply")
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals("Supply", activity.supportActionBar!!.title)
        val webView = shadowOf(activity.webView)
        idleUntil { webView.lastLoadDataWithBaseURL != null }
        // The exact text passed to loadDataWithBaseURL as the page.
        assertEquals("<h3>Supply</h3><p>The taxable event under GST.</p>", webView.lastLoadDataWithBaseURL.data)
        assertEquals("text/html", webView.lastLoadDataWithBaseURL.mimeType)
        assertTrue(activity.webView!!.settings.builtInZoomControls)
    }
}
