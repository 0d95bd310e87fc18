/*
 * Robolectric tests of ChapterActivity against the local notes server. They cover the chapter grid
 * and loading dialog, a failed request, an offline start and offline taps, the topic launch, the
 * interstitial on the fourth tap, and the menu intents. Tests read the activity's public fields
 * and Robolectric shadows, and use idleUntil to run the main looper until the asynchronous
 * response has been handled.
 */
package com.syvato.incometax

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvato.incometax.adapters.ChapterAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {

    @Before
    fun startServer() = NotesServer.start()

    /**
     * start() returns at once while the server runs, so this only relaunches it after a test has
     * stopped it.
     */
    @After
    fun restartServer() = NotesServer.start()

    private fun goOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With a null active network, InternetConnection.checkConnection returns false.
        shadowOf(manager as ConnectivityManager).setActiveNetworkInfo(null)
    }

    private fun launchLoaded(): ChapterActivity {
        val activity = Robolectric.buildActivity(ChapterActivity::class.java).setup().get()
        // Fails the test after ten seconds if no ChapterAdapter has been attached.
        idleUntil { activity.recyclerView?.adapter is ChapterAdapter }
        return activity
    }

    private fun clickChapter(activity: ChapterActivity, position: Int) {
        // Called only to measure and lay out the list, so that its rows exist as children for
        // getChildAt.
        titles(activity.recyclerView!!)
        // position indexes the laid-out child views, which matches the adapter position for rows
        // shown from the top.
        activity.recyclerView!!.getChildAt(position).performClick()
    }

    private fun loadingDialog(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        // Identifies the loading dialog by its title text and fails otherwise.
        assertEquals("Please wait while loading..", dialog.findViewById<TextView>(R.id.id_title).text)
        return dialog
    }

    @Test
    fun showsTheChaptersOfTheSubjectInATwoColumnGridAndTheDialogUntilTheResponse() {
        val activity = launchLoaded()
        // The loading dialog was dismissed once the chapters arrived.
        assertFalse(loadingDialog().isShowing)
        assertEquals(2, (activity.recyclerView!!.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Basic Concepts", "Residential Status", "Income from Salaries"), titles(activity.recyclerView!!))
    }

    @Test
    fun theLoadingDialogIsDismissedWhenTheRequestFails() {
        // With the server down the request fails; the @After method starts the server again.
        NotesServer.stop()
        val activity = Robolectric.buildActivity(ChapterActivity::class.java).setup().get()
        val dialog = loadingDialog()
        idleUntil { !dialog.isShowing }
        // A failed request leaves the list empty.
        assertTrue(activity.chapterArrayList.isEmpty())
    }

    @Test
    fun offlineStartShowsTheNoticeAndFetchesNothing() {
        goOffline()
        val activity = Robolectric.buildActivity(ChapterActivity::class.java).setup().get()
        assertTrue(ShadowToast.showedCustomToast("Please check your Internet connection", R.id.toast_text))
        val icon = ShadowToast.getLatestToast().view!!.findViewById<ImageView>(R.id.toast_image)
        assertEquals(R.drawable.network_check, shadowOf(icon.drawable).createdFromResId)
        // Offline, the activity sets up neither a loading dialog nor its list.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(activity.recyclerView)
    }

    @Test
    fun aChapterClickWhileOfflineShowsTheNoticeAndOpensNothing() {
        val activity = launchLoaded()
        goOffline()
        clickChapter(activity, 0)
        assertTrue(ShadowToast.showedCustomToast("Please check your Internet connection", R.id.toast_text))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aChapterClickOpensItsTopicsAndTheFourthClickShowsTheAdTheThirdLoaded() {
        val activity = launchLoaded()
        clickChapter(activity, 1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, intent.component!!.className)
        // The second chapter, at position 1, carries unit id "2" and its title.
        assertEquals("2", intent.getStringExtra("unit_id"))
        assertEquals("Residential Status", intent.getStringExtra("title"))

        val loading = ShadowDialog.getLatestDialog()
        clickChapter(activity, 0)
        clickChapter(activity, 0)
        // Taps one to three leave the loading dialog as the latest dialog; === compares identity.
        assertTrue(ShadowDialog.getLatestDialog() === loading)
        clickChapter(activity, 0)
        val ad = ShadowDialog.getLatestDialog()
        // The fourth tap shows the stub interstitial, which loadAd marked loaded at once, as a new
        // dialog.
        assertTrue(ad !== loading && ad.isShowing)
    }

    @Test
    fun theMenuItemsStartEmailShareAndPrivacyIntents() {
        val activity = launchLoaded()
        val shadow = shadowOf(activity)
        shadow.clickMenuItem(R.id.email)
        // Email and share start a chooser whose EXTRA_INTENT holds the real intent.
        val email = shadow.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)

        shadow.clickMenuItem(R.id.share)
        val share = shadow.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.syvato.incometax"))

        shadow.clickMenuItem(R.id.privacy)
        val privacy = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://privacy.example/privacy-policy.html", privacy.dataString)
    }

    @Test
    fun emailWithNoAppToTakeItShowsItsToast() {
        val activity = launchLoaded()
        // startActivity now throws ActivityNotFoundException when nothing resolves the intent, as
        // on a device with no email app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(activity).clickMenuItem(R.id.email)
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast())
    }
}
