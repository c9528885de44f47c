/*
 * Queries MediaStore for the external videos, newest first by date added. Each video's path and
 * length are kept in a map keyed by the column names, and the grid shows them. A tap sends the
 * chosen map's values back to the caller and finishes. initData uses videoGrid, so it needs
 * initView to have run first.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.VideoPreviewAdapter;
import com.gtdev5.zgjt.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the device's videos; a tap returns the path as "vedio_data" and the length in
 * milliseconds, as a String, as "vedio_time".
 */
public class VideoPreviewActivity extends BaseActivity {

    private GridView videoGrid;
    /**
     * Each list index is the grid position, because the adapter is built from this same list.
     */
    private List<HashMap<String, String>> videos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack("选择视频");
        videoGrid = (GridView) findViewById(R.id.gv_video_preview);
        videoGrid.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> video = videos.get(position);
            Intent intent = new Intent();
            intent.putExtra("vedio_data", video.get(MediaStore.Video.Media.DATA));
            intent.putExtra("vedio_time", video.get(MediaStore.Video.Media.DURATION));
            // A result is set only on a tap, so leaving the screen any other way does not return
            // RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        // The column order fixes the cursor indexes read below: 0 is the path and 1 is the length.
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            // Rows without a path or a length are left out: the adapter and the caller read both.
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String duration = cursor.getString(1);
                if (path != null && duration != null) {
                    HashMap<String, String> video = new HashMap<>();
                    video.put(MediaStore.Video.Media.DATA, path);
                    video.put(MediaStore.Video.Media.DURATION, duration);
                    videos.add(video);
                }
            }
            // The cursor is closed once every row has been read.
            cursor.close();
        }
        videoGrid.setAdapter(new VideoPreviewAdapter(context, videos));
    }
}
