/*
 * Shows the settings screen: it inflates the binding, hands it the SettingsViewModel, and answers
 * that model's events by opening dialogs, pages or a folder picker, or by toggling switches. The
 * two switches read and write SharePreferenceUtil directly. The chosen download folder comes back
 * through onActivityResult under request code 101. onViewCreated relies on the model and binding
 * set in onCreateView, and pairs the model's onStart with the onStop in onDestroyView; events are
 * observed with viewLifecycleOwner, so the observers end with the view.
 */
package com.vallenix.ui.main.settings

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.vallenix.data.repository.HistoryRepository
import com.vallenix.databinding.FragmentSettingsBinding
import com.vallenix.ui.component.dialog.common.CommonDialog
import com.vallenix.ui.main.base.BaseFragment
import com.vallenix.ui.main.splash.GuideActivity
import com.vallenix.util.EmailUtils
import com.vallenix.util.IntentUtil
import com.vallenix.util.SharePreferenceUtil
import com.vallenix.util.SystemUtil
import com.vallenix.util.scheduler.BaseSchedulers
import com.vallenix.video.downloader.R
import com.google.android.material.snackbar.Snackbar
import com.just.agentweb.AgentWebConfig
import com.leon.lfilepickerlibrary.LFilePicker
import io.reactivex.Observable
import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var systemUtil: SystemUtil

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var baseSchedulers: BaseSchedulers

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var dataBinding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The factory is used here, so injection must have filled viewModelFactory before
        // onCreateView; scoping to this fragment keeps the same model across view recreation.
        settingsViewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
        dataBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        dataBinding.viewModel = settingsViewModel
        (activity as AppCompatActivity).apply {
            setSupportActionBar(dataBinding.settingsToolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            // The up arrow reports android.R.id.home, which onOptionsItemSelected answers by
            // finishing the host activity.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the onStart call in onViewCreated, so the model's lifecycle follows this
        // fragment's view.
        settingsViewModel.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settingsViewModel.onStart()

        /** First switch **/
        dataBinding.firstToggle.let {
            /** Load the settingsPrefs from stored settings **/
            it.isChecked = SharePreferenceUtil.downloadOnlyWithWifi
            // isChecked is set before the listener is attached, so loading the stored value does
            // not write it back; after that every change, including a performClick from
            // clickFirstSwitch, is saved.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                SharePreferenceUtil.setDownloadOnlyWithWifi(isChecked)
            }
        }

        /** Second switch **/
        dataBinding.settingsText3.text = SharePreferenceUtil.downloadPath
        dataBinding.secondToggle.let {
            /** Load the settingsPrefs from stored settings **/
            it.isChecked = SharePreferenceUtil.userExperience
            // Same order as the first switch: load first, then listen, so only real changes reach
            // setUserExperience.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                SharePreferenceUtil.setUserExperience(isChecked)
            }
        }

        /** set version text **/
        dataBinding.settingsText8.text = "1.2.6"

        // Without this, menu items such as the up arrow are not routed to onOptionsItemSelected
        // here.
        setHasOptionsMenu(true)

        bindViewModelEvents()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick under request code 101, the code pickFile passes, is taken; a
        // null intent, a missing "path" extra or an empty string leaves both the stored path and
        // the label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                data?.getStringExtra("path")?.let {
                    if (it.isNotEmpty()) {
                        SharePreferenceUtil.setDownloadPath(it)
                        dataBinding.settingsText3.text = it
                    }
                }
            }
        }
    }

    private fun bindViewModelEvents() {
        settingsViewModel.clearCacheDialogEvent.observe(viewLifecycleOwner, ::showClearCacheDialog)
        // Below API level 30 only; on 30 and up pickFileEvent has no observer here, so
        // requestPickFile opens no picker.
        if (Build.VERSION.SDK_INT < 30)
            settingsViewModel.pickFileEvent.observe(viewLifecycleOwner, ::pickFile)
        settingsViewModel.firstSwitchEvent.observe(viewLifecycleOwner, ::clickFirstSwitch)
        settingsViewModel.clearWebCacheEvent.observe(viewLifecycleOwner, ::clearWebCache)
        settingsViewModel.clearHistoryDialogEvent.observe(viewLifecycleOwner, ::showClearHistoryDialog)
        settingsViewModel.openGuideEvent.observe(viewLifecycleOwner, ::openGuide)
        settingsViewModel.privacyEvent.observe(viewLifecycleOwner, ::openPrivacyPolicy)
        settingsViewModel.sendEmailEvent.observe(viewLifecycleOwner, ::sendFeedbackEmail)
        settingsViewModel.termsEvent.observe(viewLifecycleOwner, ::openTermsOfUse)
        settingsViewModel.secondSwitchEvent.observe(viewLifecycleOwner, ::clickSecondSwitch)
        settingsViewModel.noopEvent.observe(viewLifecycleOwner, ::onNoOpEvent)
    }

    private fun openGuide(v: Void?) {
        val intent = Intent(activity, GuideActivity::class.java)
        startActivity(intent)
    }

    private fun openPrivacyPolicy(v: Void?) {
        IntentUtil.openUrl(
                activity,
                "https://www.vendor.example/home/privacy-policy"
        )
    }

    private fun sendFeedbackEmail(v: Void?) {
        EmailUtils.sendFeedBackEmail(activity)
    }

    private fun openTermsOfUse(v: Void?) {
        IntentUtil.openUrl(
                activity,
                "https://www.vendor.example/home/terms-of-use"
        )
    }

    private fun clickSecondSwitch(b: Boolean?) {
        // Clicking toggles the switch, and its change listener then saves the new value; the
        // event's Boolean is ignored.
        dataBinding.secondToggle.performClick()
    }

    private fun showClearCacheDialog(v: Void?) {
        CommonDialog.Builder(context)
                .setTitleRes(R.string.bw)
                .setMessageRes(R.string.bx)
                .setLeftTextRes(R.string.a1)
                .setRightButton(R.string.a2) {
                    // Runs only when the right button is pressed, then confirms with a short
                    // snackbar.
                    systemUtil.clearCache(context)
                    Snackbar.make(dataBinding.root, getString(R.string.by), Snackbar.LENGTH_SHORT).show()
                }
                .create()
                .showDialog(activity)
    }

    private fun pickFile(v: Void?) {
        // Starts at the stored download folder with at most one selection; the result returns to
        // this fragment's onActivityResult under request code 101, which must match the check
        // there.
        LFilePicker().withStartPath(SharePreferenceUtil.downloadPath)
                .withMaxNum(1)
                .withRequestCode(101)
                .withChooseMode(false)
                .withSupportFragment(this)
                .start()
    }

    private fun clickFirstSwitch(v: Void?) {
        dataBinding.firstToggle.performClick()
    }

    private fun clearWebCache(v: Void?) {
        // Clears AgentWeb's disk cache, then reports it with a long snackbar.
        AgentWebConfig.clearDiskCache(context)
        Snackbar.make(dataBinding.root, getText(R.string.fi), Snackbar.LENGTH_LONG).show()
    }

    private fun showClearHistoryDialog(v: Void?) {
        CommonDialog.Builder(context)
            .setTitleRes(R.string.c2)
            .setMessageRes(R.string.c4)
            .setLeftTextRes(R.string.a1)
            .setRightButton(R.string.a2) {
                clearHistory()
            }
            .create()
            .showDialog(activity)
    }

    fun clearHistory() {
        // The repository call runs on the I/O scheduler and the snackbar on the main thread; the
        // emitter sends one true and never completes, so firstElement ends the stream after that
        // value. If clearHistory throws, the error handler only prints the stack trace and no
        // snackbar appears.
        Observable.create<Boolean> { emitter ->
            historyRepository.clearHistory()
            emitter.onNext(true)
        }
            .subscribeOn(baseSchedulers.ioScheduler)
            .observeOn(baseSchedulers.mainThreadScheduler)
            .firstElement()
            .subscribe (
                {
                    Snackbar.make(dataBinding.root, getString(R.string.c3), Snackbar.LENGTH_SHORT).show()
                },
                {
                    it.printStackTrace()
                }
            )
    }

    private fun onNoOpEvent(v: Void?) {
    }

    companion object {

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
