/*
 * Tests the PIN lock reached from the Video tab. open() builds MainActivity, taps the lock icon,
 * starts PinCodeActivity from the intent that fired, then stops the main screen. press() taps
 * keypad digits. pinIsSet writes the preferences that mark a PIN as chosen; without it, the first
 * four digits set a new PIN. Locked videos are finished records whose file has no .mp4 extension.
 * video() creates them, and moves, deletes and playback are checked through the view model, the
 * Room table and the files.
 */
package com.vallenix.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.ui.main.pin.PinCodeActivity
import com.vallenix.ui.main.pin.PinCodeSelectVideoActivity
import com.vallenix.ui.main.video.VideoFragment
import com.vallenix.util.FileUtil
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.video.downloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PinTest {

    private lateinit var controller: ActivityController<PinCodeActivity>
    /**
     * Valid only after open() has built the controller. After recreate() it returns the new
     * instance.
     */
    private val pin: PinCodeActivity get() = controller.get()
    /**
     * Files go to the download folder the app itself uses, so its lists can find them.
     */
    private val folder: File get() = FileUtil().getDownloadDir()

    /** Opens the PIN screen from the Video tab's lock icon; the main screen then stops as it would on a device. */
    private fun open(): PinCodeActivity {
        val main = Robolectric.buildActivity(com.vallenix.ui.main.home.MainActivity::class.java).setup()
        main.get().dataBinding.bottomNavigation.selectedItemId = R.id.tab_video
        idle()
        val videoTab = main.get().supportFragmentManager.fragments.filterIsInstance<VideoFragment>().single().requireView()
        tap(videoTab.findViewById(R.id.iv_sub_right))
        controller = Robolectric.buildActivity(PinCodeActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        // Stopping MainActivity only after the PIN screen is up matches a device, where the
        // covered screen stops afterwards.
        main.pause().stop()
        settle()
        return pin
    }

    private fun press(digits: String) {
        // Maps each digit character to its key's view id; getValue throws on anything else.
        val keys = mapOf('0' to R.id.tv_number0, '1' to R.id.tv_number1, '2' to R.id.tv_number2, '3' to R.id.tv_number3,
            '4' to R.id.tv_number4, '5' to R.id.tv_number5, '6' to R.id.tv_number6, '7' to R.id.tv_number7,
            '8' to R.id.tv_number8, '9' to R.id.tv_number9)
        digits.forEach { pin.findViewById<View>(keys.getValue(it)).performClick() }
        idle()
    }

    private fun locked() = pin.binding.pinLayout.visibility == View.VISIBLE && pin.binding.keypadLayout.visibility == View.GONE

    private fun pinIsSet(value: String) {
        // With the first-time flag off, the screen asks for the stored PIN instead of recording
        // one, which is why the titles differ between the first two tests.
        SharePreferenceUtil.putBoolean("key_pincode_first", false)
        SharePreferenceUtil.putString("key_pincode", value)
    }

    /**
     * Pressing 1 and 5, deleting once, then pressing 2, 3 and 4 leaves 1234. So delete drops the
     * last digit, and the fourth digit both stores the PIN and clears the first-time flag.
     */
    @Test
    fun theFirstFourDigitsSetThePinAndOpenTheList() {
        open()
        assertEquals(pin.getString(R.string.f7), pin.supportActionBar!!.title)
        assertTrue(locked())
        press("15")
        pin.findViewById<View>(R.id.iv_number_delete).performClick()
        press("234")
        assertFalse(locked())
        assertEquals("1234", SharePreferenceUtil.pincode)
        assertFalse(SharePreferenceUtil.pincodeFirst)
    }

    /**
     * Four wrong digits keep the lock, reset the first digit slot to -1 and show the error string.
     * The right PIN then opens the screen.
     */
    @Test
    fun theRightPinUnlocksAndAWrongOneIsRefused() {
        pinIsSet("2468")
        open()
        assertEquals(pin.getString(R.string.f3), pin.supportActionBar!!.title)
        press("1111")
        assertTrue(locked())
        assertEquals(-1, pin.viewModel.digit1.get())
        assertTrue(pin.window.decorView.showsText(pin.getString(R.string.f5)))
        press("2468")
        assertFalse(locked())
    }

    /**
     * Pausing and stopping the unlocked screen and bringing it back must lock it again.
     */
    @Test
    fun theLockComesBackWhenTheAppGoesToTheBackground() {
        pinIsSet("2468")
        open()
        press("2468")
        assertFalse(locked())
        controller.pause().stop()
        settle()
        controller.start().resume()
        settle()
        assertTrue(locked())
    }

    /** A finished download in the video list, or a locked one (its file without the extension). */
    private fun video(name: String, encrypted: Boolean = false): File {
        // Writes 1024 zero bytes. A locked video's file has no extension, while an unlocked one
        // ends in .mp4.
        val file = File(folder, if (encrypted) name else "$name.mp4").apply { writeBytes(ByteArray(1024)) }
        val info = VideoInfo(downloadUrl = "http://v.example/$name", title = name, ext = "mp4", fileName = name,
            filePath = folder.path, completed = true, encrypted = encrypted, originalUrl = "http://page.example/$name")
        offMain { appDatabase().getVideoDao().insertVideo(info) }
        return file
    }

    private fun stored(name: String) = offMain { appDatabase().getVideoDao().getAllVideos() }.single { it.fileName == name }

    /**
     * After unlocking, the add screen lists both videos, each once even after a recreate. Choosing
     * clip.mp4 and confirming the lock renames the file to clip, flags the record and closes the
     * screen. The new entry arrives unchecked, and a long press checks it. The row's unlock item
     * then reverses the move.
     */
    @Test
    fun videosMoveIntoTheLockedListAndOutAgain() {
        video("clip")
        video("other")
        pinIsSet("2468")
        open()
        press("2468")
        tap(pin.findViewById(R.id.iv_add_video))
        val intent = shadowOf(pin).nextStartedActivity
        assertEquals(PinCodeSelectVideoActivity::class.java.name, intent.component!!.className)
        val selectScreen = Robolectric.buildActivity(PinCodeSelectVideoActivity::class.java, intent).setup()
        settle { selectScreen.get().binding.videoList.adapter!!.itemCount == 2 }
        // Turned, the screen lists the two videos once each.
        selectScreen.recreate()
        // Repeated settling gives the recreated screen time to reload, so a doubled load would
        // show in the count.
        repeat(25) { settle() }
        val select = selectScreen.get()
        val list = select.binding.videoList
        assertEquals(2, list.adapter!!.itemCount)
        // Row order is not relied on; the clip row is found by its shown name.
        val row = (0 until 2).first { list.row(it).findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == "clip.mp4" }
        list.row(row).performClick()
        tap(select.findViewById(R.id.iv_encrypted))
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.encrypted).performClick()
        settle { stored("clip").encrypted }
        assertTrue(select.isFinishing)
        assertTrue(File(folder, "clip").exists())
        assertFalse(File(folder, "clip.mp4").exists())
        // The locked list updates on the open PIN screen without reopening it.
        assertEquals(listOf("clip"), pin.viewModel.encryptedVideos.map { it.file.name })
        // They join the list unchecked, and a long press selects the one pressed.
        assertTrue(pin.viewModel.encryptedVideos.none { it.isChecked })
        val locked = pin.binding.recyclerView
        locked.row(0).performLongClick()
        idle()
        assertEquals(listOf(true), pin.viewModel.encryptedVideos.map { it.isChecked })
        tap(pin.findViewById(R.id.iv_back))
        idle()

        // Out again, from the row's menu.
        locked.row(0).findViewById<View>(R.id.iv_more).performClick()
        pin.pickPopupItem(R.id.item_unlocking)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.encrypted).performClick()
        settle { !stored("clip").encrypted }
        assertTrue(File(folder, "clip.mp4").exists())
        assertTrue(pin.viewModel.encryptedVideos.isEmpty())
    }

    /**
     * The delete item is picked, but its dialog is still pending when the screen is recreated.
     * Afterwards the list holds the video once and no dialog fragment is restored. Notifying
     * pinDirty then leaves no animation on the old screen's pinLayout.
     */
    @Test
    fun aTurnedLockedListShowsItsVideosOnceAndNeitherTheOldScreenNorAnEmptyDialog() {
        video("secret", encrypted = true)
        pinIsSet("2468")
        open()
        press("2468")
        settle { pin.binding.recyclerView.adapter!!.itemCount == 1 }
        pin.binding.recyclerView.row(0).findViewById<View>(R.id.iv_more).performClick()
        pin.pickPopupItem(R.id.item_delete)
        val old = pin
        controller.recreate()
        repeat(25) { settle() }
        assertEquals(1, pin.viewModel.encryptedVideos.size)
        assertEquals(null, pin.supportFragmentManager.findFragmentByTag("baseDialogFragment"))
        pin.viewModel.pinDirty.notifyChange()
        assertEquals(null, old.binding.pinLayout.animation)
    }

    /**
     * A row tap starts playback with the URLs of both locked videos. Deleting secret through its
     * menu and confirm dialog removes its record and file, leaving only spare in the list.
     */
    @Test
    fun aLockedVideoIsDeletedAndPlayedFromTheList() {
        val file = video("secret", encrypted = true)
        video("spare", encrypted = true)
        pinIsSet("2468")
        open()
        press("2468")
        val locked = pin.binding.recyclerView
        settle { locked.adapter!!.itemCount == 2 }
        locked.row(0).performClick()
        assertEquals(2, shadowOf(pin).nextStartedActivity.getSerializableExtra("video_urls").let { it as ArrayList<*> }.size)

        // The two rows can come in either order, so secret's row is picked by name.
        val row = (0 until 2).first { locked.row(it).findViewById<android.widget.TextView>(R.id.tv_name).text.toString() == "secret" }
        locked.row(row).findViewById<View>(R.id.iv_more).performClick()
        pin.pickPopupItem(R.id.item_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        settle { offMain { appDatabase().getVideoDao().getAllVideos() }.none { it.fileName == "secret" } }
        assertFalse(file.exists())
        assertEquals(listOf("spare"), pin.viewModel.encryptedVideos.map { it.file.name })
    }
}
