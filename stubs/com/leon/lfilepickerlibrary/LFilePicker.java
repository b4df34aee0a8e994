/*
 * Stand-in for LFilePicker (com.leon.lfilepickerlibrary, not served here): the builder members
 * this app calls. start() opens LFilePickerActivity for a result; the chosen folder comes back
 * under the extra "path".
 */
package com.leon.lfilepickerlibrary;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private String startPath;
    private int maxNum = -1;
    private int requestCode;
    private boolean chooseFiles = true;
    private Fragment fragment;

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** true picks files, false picks a folder (all this stand-in does). */
    public LFilePicker withChooseMode(boolean chooseFiles) {
        this.chooseFiles = chooseFiles;
        return this;
    }

    public LFilePicker withSupportFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public void start() {
        // chooseFiles and maxNum are not passed on, so the screen always returns one folder,
        // whereas LFilePicker uses them to allow picking files and to cap how many can be picked.
        Intent intent = new Intent(fragment.requireContext(), LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        fragment.startActivityForResult(intent, requestCode);
    }
}
