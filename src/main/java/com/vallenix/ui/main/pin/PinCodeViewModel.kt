/*
 * Drives a four-digit PIN screen and the list of encrypted videos behind it. Each digit is an
 * ObservableInt where -1 means empty. updateDigits fills the digits left to right; on the fourth
 * it either stores the PIN on first use or compares it with the stored one, and on success it sets
 * pinSetupRequired to false. The encrypted list is built from repository records whose file exists
 * under its name without an extension, and the delete and restore methods change files, media
 * store entries and records for items in that list. Repository work runs on io schedulers, and
 * results arrive on the main thread.
 */
package com.vallenix.ui.main.pin

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.repository.VideoRepository
import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.FileUtil
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.util.scheduler.BaseSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class PinCodeViewModel @Inject constructor(
    private val fileUtil: FileUtil,
    private val baseSchedulers: BaseSchedulers,
    private val videoRepository: VideoRepository
) : BaseViewModel() {
    /**
     * -1 marks an empty slot, and any value above -1 counts as filled in the delete and fill
     * logic.
     */
    private val _digit1 = ObservableInt(-1)
    val digit1: ObservableInt get() = _digit1

    private val _digit2 = ObservableInt(-1)
    val digit2: ObservableInt get() = _digit2

    private val _digit3 = ObservableInt(-1)
    val digit3: ObservableInt get() = _digit3

    private val _digit4 = ObservableInt(-1)
    val digit4: ObservableInt get() = _digit4

    @JvmField
    var pinText = ObservableField<String>()
    @JvmField
    var pinDirty = ObservableBoolean()
    @JvmField
    var pinSetupRequired = ObservableBoolean(true)

    @JvmField
    val encryptedVideos: ObservableList<LocalVideo> = ObservableArrayList()
    @JvmField
    var editMode = ObservableBoolean(false)
    @JvmField
    var selectAll = ObservableBoolean(false)
    @JvmField
    var selectionText = ObservableField<String>()
    @JvmField
    var confirmMode = ObservableBoolean(false)
    @JvmField
    var hintText = ObservableField("")

    fun inputDigit(value: Int) {
        updateDigits(value, false)
    }

    // Fills the next empty digit, or clears the last filled one when deleting;
    // the fourth digit either stores the first PIN or checks it against the stored one
    fun updateDigits(value: Int, isDelete: Boolean) {
        if (isDelete) {
            when {
                // Digits are deleted from the right: with 3, 5, -1, -1 the first match is digit2,
                // giving 3, -1, -1, -1; with all four empty, nothing changes.
                digit4.get() > -1 -> digit4.set(-1)
                digit3.get() > -1 -> digit3.set(-1)
                digit2.get() > -1 -> digit2.set(-1)
                digit1.get() > -1 -> digit1.set(-1)
            }
        } else {
            // With all four digits filled, no branch matches and the input is ignored.
            when {
                digit1.get() == -1 -> digit1.set(value)
                digit2.get() == -1 -> digit2.set(value)
                digit3.get() == -1 -> digit3.set(value)
                digit4.get() == -1 -> {
                    digit4.set(value)
                    val sharePreferenceUtil = SharePreferenceUtil
                    // pincodeFirst being true means no PIN is stored yet, so the four entered
                    // digits are saved under key_pincode and the flag is cleared; the next entry
                    // is then verified instead.
                    if (!sharePreferenceUtil.pincodeFirst) {
                        verifyPin()
                    } else {
                        sharePreferenceUtil.putBoolean("key_pincode_first", false)
                        sharePreferenceUtil.putString("key_pincode", getEnteredPin())
                        pinSetupRequired.set(false)
                    }
                    return
                }
            }
        }
    }

    fun clearPin() {
        digit1.set(-1)
        digit2.set(-1)
        digit3.set(-1)
        digit4.set(-1)
    }

    private fun verifyPin() {
        val enteredPin = getEnteredPin()
        if (enteredPin == SharePreferenceUtil.pincode) {
            pinSetupRequired.set(false)
        } else {
            // A wrong PIN empties all four digits. notifyChange alerts pinDirty's observers even
            // though its value stays the same, so each failed try can be reacted to.
            clearPin()
            pinDirty.notifyChange()
        }
    }

    private fun getEnteredPin(): String {
        // Digits 1, 2, 3 and 4 give "1234"; this is only called once digit4 is set, so no -1
        // appears in the result.
        return "${digit1.get()}${digit2.get()}${digit3.get()}${digit4.get()}"
    }

    /**
     * Inserts the record off the main thread; completion has no handler, and errors are only
     * printed.
     */
    fun saveVideoInfo(videoInfo: VideoInfo) {
        Observable.create<Void> {
            videoRepository.insertVideo(videoInfo)
            it.onComplete()
        }.subscribeOn(baseSchedulers.ioScheduler)
            .observeOn(baseSchedulers.mainThreadScheduler)
            .ignoreElements()
            .subscribe({

            }, {
                it.printStackTrace()
            })

    }

    fun deleteVideoFile(file: File) {
        if (file.exists()) {
            // Entries are matched by path string; a file that does not exist or has no entry in
            // encryptedVideos is left alone.
            val video = encryptedVideos.find { return@find it.file.path.equals(file.path) }
            video?.let {
                val videoInfo = it.videoInfo!!
                // The record delete is asynchronous, so it may finish after the file and the list
                // entry below are gone.
                deleteVideoInfo(videoInfo)
                file.delete()
                encryptedVideos.remove(video)
            }
        }
    }

    fun restoreVideoFile(context: Context, localVideo: LocalVideo) {
        // Encrypted files are kept without an extension, so restoring appends ext from the record;
        // clip becomes clip.mp4 in the same folder.
        val extractedFileName = "${localVideo.file.name}.${localVideo.videoInfo!!.ext}"
        val newFile = File(localVideo.file.parent, extractedFileName)

        // Only a successful rename updates the media store and localVideo.file; otherwise the
        // video stays as it was.
        if (localVideo.file.renameTo(newFile)) {
            fileUtil.deleteFromMediaStore(context, localVideo.file)
            fileUtil.scanFile(context, newFile)
            localVideo.file = newFile
        }
    }

    private fun deleteVideoInfo(videoInfo: VideoInfo) {
        Observable.create<Void> {
            videoRepository.deleteVideo(videoInfo)
            it.onComplete()
        }.subscribeOn(baseSchedulers.ioScheduler)
            .observeOn(baseSchedulers.mainThreadScheduler)
            .ignoreElements()
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    fun loadEncryptedVideos() {
        Observable.create<List<VideoInfo>> {
            it.onNext(videoRepository.getVideos())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // In place of any loaded before: the screen may be re-created while this model lives on.
                encryptedVideos.clear()
                for (videoInfo in it) {
                    // The path here leaves out the extension, matching the name restoreVideoFile
                    // expects on an encrypted file.
                    if (fileUtil.fileExists("${videoInfo.filePath}/${videoInfo.fileName}")) {
                        if (videoInfo.encrypted) {
                            val file = fileUtil.createFile("${videoInfo.filePath}/${videoInfo.fileName}")
                            file?.let {
                                LocalVideo(it).apply {
                                    this.videoInfo = videoInfo
                                    encryptedVideos.add(this)
                                }
                            }
                        }
                    }
                }
            }, {
                // On a failed read the list keeps whatever it held, since clear only runs on
                // success.
                it.printStackTrace()
            })
    }
}
