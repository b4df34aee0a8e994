/*
 * Plays a list of local video files in a player screen and offers delete and share for the video
 * on screen. onCreate inflates the layout, and then setupPlayer reads the playlist and start index
 * from the launching intent, wires the player buttons and starts playback. OrientationUtils is
 * shared by the fullscreen button, back handling and onDestroy. The activity's own lifecycle
 * callbacks pause, resume and release the player. The activity registers itself as the player's
 * callback: it shows a message and closes on a playback error, and hides the replay control when a
 * video completes.
 */
package com.vallenix.ui.main.player.gsyplayer;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.ui.component.dialog.RemoveConfirmDialogKt;
import com.vallenix.util.IntentUtil;
import com.vallenix.video.downloader.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class VLPlayerActivity extends AppCompatActivity implements VideoAllCallBack {
    /**
     * Assigned in initView and read by every lifecycle and click handler, so it is null until
     * onCreate has run.
     */
    private VLVideoPlayer videoPlayer;

    /**
     * Tracks the screen orientation so the fullscreen button and the back key can switch between
     * portrait and landscape.
     */
    private OrientationUtils orientationUtils;

    private void setupPlayer() {
        // Sets the player library's engine through a static setter, before setUp opens the video
        // below.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        videoPlayer.setNeedShowWifiTip(false);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setVideoAllCallBack(this);
        // Created before any button can be tapped, because onFullscreenClick and onBackPressed use
        // it without a null check.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        videoPlayer.getBackButton().setOnClickListener(this::onBackClick);
        videoPlayer.getActionMore().setOnClickListener(this::onMoreClick);
        videoPlayer.getActionNext().setOnClickListener(this::onNextClick);
        // The launching intent supplies the playlist under "video_urls" and the start index under
        // "video_position". With no index the first entry (0) plays, and the index must lie within
        // the list or get below throws.
        ArrayList<VideoPlayerBean> videoUrls = (ArrayList<VideoPlayerBean>) getIntent().getSerializableExtra("video_urls");
        int currentIndex = getIntent().getIntExtra("video_position", 0);
        videoPlayer.setPlayList(videoUrls, currentIndex);
        VideoPlayerBean currentVideo = videoUrls.get(currentIndex);
        // Opens the chosen entry's file path with its title shown in the title bar; startPlayLogic
        // then begins playback.
        videoPlayer.setUp(currentVideo.videoFilePath, true, currentVideo.videoTitle);
        videoPlayer.startPlayLogic();
    }

    private void initView() {
        // Must run before setupPlayer, which uses videoPlayer straight away.
        setContentView(R.layout.aa);
        videoPlayer = findViewById(R.id.vl_player);
    }

    private void onFullscreenClick(View v) {
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onMoreClick(View v) {
        ImageView menu = videoPlayer.getActionMore();
        // Reads the player's current playlist position, so after playNext the menu acts on the
        // video now playing, not the one the activity opened with.
        showPopupMenu(menu, videoPlayer.playList.get(videoPlayer.currentIndex));
    }

    private void onNextClick(View v) {
        videoPlayer.playNext();
    }

    @SuppressLint("RestrictedApi")
    private void showPopupMenu(View view, VideoPlayerBean video) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.i, popup.getMenu());
        SpannableString titleDelete = new SpannableString(getString(R.string.a5));
        // The span runs from 0 to the title's length, so the whole title turns red;
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the color from spreading to text inserted at either edge.
        titleDelete.setSpan(new ForegroundColorSpan(Color.RED), 0, titleDelete.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        popup.getMenu().findItem(R.id.item_delete).setTitle(titleDelete);
        // Force the popup to show the menu item icons
        try {
            // Reads AppCompat PopupMenu's private "mPopup" field by reflection. If it is absent,
            // the caught NoSuchFieldException only means the menu shows without icons.
            Field popupField = PopupMenu.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            MenuPopupHelper helper = (MenuPopupHelper) popupField.get(popup);
            helper.setForceShowIcon(true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } finally {
            // Sits in finally so popup.show() runs whether or not the reflection succeeded.
            popup.show();
        }
        // The listener is attached after show(), which still works because it is consulted only
        // when an item is tapped.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_delete:
                        // The cast holds because the anchor view lives in this AppCompatActivity,
                        // which extends FragmentActivity.
                        RemoveConfirmDialogKt.showRemoveConfirmDialog((FragmentActivity) view.getContext(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the player only if a file was found and delete
                                        // reports success; otherwise the confirm action changes
                                        // nothing on screen.
                                        File targetFile = getVideoFile(video.videoFilePath);
                                        if (targetFile != null && targetFile.delete()) {
                                            finish();
                                        }
                                    }
                                }
                        );
                        // True marks the tap as handled; unknown items return false so other
                        // handlers may take them.
                        return true;
                    case R.id.item_share:
                        // The file comes from getVideoFile, which returns null for an empty path.
                        IntentUtil.INSTANCE.shareFile(view.getContext(), getVideoFile(video.videoFilePath));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Turns a path into a File that exists as a regular file, or returns null. An empty or null
     * path returns null at once. A missing file is created, along with any missing parent
     * directories, before the check, and any exception is swallowed and gives null. Example:
     * "/x/y/a.mp4" with no /x/y creates both directories and an empty a.mp4, then returns it; a
     * path naming a directory returns null because isFile is false.
     */
    public File getVideoFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                File parentDir = file.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            }
            if (file.exists() && file.isFile()) {
                return file;
            }
        } catch (Exception ex) {

        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // In landscape, back presses the fullscreen button instead of leaving.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
        } else {
            // The callback is removed first so that player events stop reaching this activity
            // while it closes.
            videoPlayer.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Guarded because the view is only assigned once onCreate has run initView; otherwise it
        // closes any open player dialogs on the configuration change.
        if (videoPlayer != null) {
            videoPlayer.dismissAllDialogs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout first, since setupPlayer needs the videoPlayer that initView finds.
        initView();
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the player library manages, not only this one; the listener release
        // is guarded in case setupPlayer never created orientationUtils.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground; onResume below resumes it.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void A(String url, Object... objects) {

    }

    @Override
    public void C(String url, Object... objects) {

    }

    @Override
    public void D(String url, Object... objects) {

    }

    @Override
    public void F(String url, Object... objects) {
    }

    @Override
    public void a(String url, Object... objects) {

    }

    @Override
    public void B(String url, Object... objects) {

    }

    @Override
    public void g(String url, Object... objects) {

    }

    @Override
    public void h(String url, Object... objects) {

    }

    @Override
    public void j(String url, Object... objects) {

    }

    @Override
    public void k(String url, Object... objects) {

    }

    @Override
    public void l(String url, Object... objects) {

    }

    @Override
    public void n(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // On any playback error, shows a short message and closes the screen so the user goes back
        // instead of facing a stalled player.
        Toast.makeText(this, R.string.gb, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void o(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Hides the player's replay control once a video finishes.
        videoPlayer.hideReplay();
    }

    @Override
    public void r(String url, Object... objects) {

    }

    @Override
    public void s(String url, Object... objects) {

    }

    @Override
    public void t(String url, Object... objects) {

    }

    @Override
    public void u(String url, Object... objects) {

    }

    @Override
    public void v(String url, Object... objects) {

    }

    @Override
    public void e(String url, Object... objects) {

    }

    @Override
    public void x(String url, Object... objects) {

    }

    @Override
    public void y(String url, Object... objects) {

    }
}
