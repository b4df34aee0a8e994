/*
 * Stand-in for LFilePicker's picker screen (not served here): lists the folders under the start
 * path; a tap enters one, Back goes up, and the button returns the current folder to the caller
 * under the extra "path".
 */
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_START_PATH = "startPath";
    public static final String EXTRA_PATH = "path";

    private File current;
    private File start;
    private TextView pathText;
    private ArrayAdapter<String> adapter;
    private final List<File> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String startPath = getIntent().getStringExtra(EXTRA_START_PATH);
        // With no start path this opens the app's internal files folder, whereas LFilePicker
        // starts at external storage.
        start = startPath != null ? new File(startPath) : getFilesDir();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathText = new TextView(this);
        pathText.setPadding(32, 32, 32, 32);
        root.addView(pathText);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> show(folders.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button select = new Button(this);
        select.setText("Select this folder");
        select.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, current.getAbsolutePath()));
            finish();
        });
        root.addView(select);
        setContentView(root);
        show(start);
    }

    @Override
    public void onBackPressed() {
        File parent = current.getParentFile();
        if (!current.equals(start) && parent != null) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }

    private void show(File folder) {
        current = folder;
        pathText.setText(folder.getAbsolutePath());
        folders.clear();
        File[] children = folder.listFiles(File::isDirectory);
        if (children != null) {
            Arrays.sort(children);
            folders.addAll(Arrays.asList(children));
        }
        adapter.clear();
        for (File child : folders) {
            adapter.add(child.getName());
        }
    }
}
