/*
 * Tests the video part of the picture editor under Robolectric. The first test registers a media
 * store that answers every query with one video and grants storage permissions. It then goes from
 * the editor to the video list, picks the video, hands the result back to the editor and checks
 * the length shown. The second test stores a video message directly and opens the editor on it by
 * id. It saves without changes and reads the message back after clearing the DAO session.
 */
package com.gtdev5.zgjt.ui.activity.wxactivity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.database.DbAccess;
import com.gtdev5.zgjt.ui.activity.other.VideoPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video message: the picture editor opens the device's video list, and the picked video's
 * length shows on the editor; a stored video is kept when its message is saved again.
 */
public class WxVideoMessageJobTest extends AppTestBase {

    /** The device's media store, holding one video of 65 seconds. */
    public static class OneVideoMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, so the row below fits only
            // a projection of exactly two columns, path then duration; MatrixCursor.addRow throws
            // on any other count.
            MatrixCursor cursor = new MatrixCursor(projection);
            // 65000 milliseconds is 65 seconds, which the editor is expected to show as 01:05.
            cursor.addRow(new Object[]{"/sdcard/DCIM/walk.mp4", "65000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedVideoLengthShowsOnTheEditor() {
        // Registers the provider under the media store authority, so queries on media URIs from
        // the video list reach it.
        Robolectric.setupContentProvider(OneVideoMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WxPictureActivity editor = start(WxPictureActivity.class, new Intent().putExtra("chat_type", "chat_wx_alone"));
        click(editor, R.id.rb_picture_vedio);
        click(editor, R.id.ll_setdata1);

        // The editor waits for a result here. The result intent carries the picked path under
        // vedio_data, which is checked before finishPick hands it back.
        VideoPreviewActivity videos = startForResult(editor, VideoPreviewActivity.class);
        GridView grid = (GridView) videos.findViewById(R.id.gv_video_preview);
        assertEquals(1, grid.getAdapter().getCount());
        clickRow(grid, 0);
        assertEquals("/sdcard/DCIM/walk.mp4", shadowOf(videos).getResultIntent().getStringExtra("vedio_data"));
        finishPick(editor, videos);

        assertEquals("01:05", text(editor, R.id.tv_picture_time));
    }

    @Test
    public void storedVideoIsKeptWhenItsMessageIsSavedAgain() {
        // Stored with the video's path as its text and length 01:05; the editor must show that
        // length on opening.
        MsgAloneBean video = new MsgAloneBean(null, 1, "[视频]", "/sdcard/DCIM/walk.mp4", true, 1, "01:05");
        DbAccess.insertMsgAlone(video);
        WxPictureActivity editor = start(WxPictureActivity.class, new Intent()
                .putExtra("chat_type", "chat_wx_alone").putExtra("chat_msg_id", video.get_id()));
        assertEquals("01:05", text(editor, R.id.tv_picture_time));
        clickTitleRight(editor);
        assertTrue(editor.isFinishing());
        // Clearing the session makes the lookup read the row from the database, so the check sees
        // what the save wrote rather than the cached object.
        BaseActivity.getDaoSession().clear();
        assertEquals("/sdcard/DCIM/walk.mp4", DbAccess.findMsgAlone(video.get_id()).getText());
    }
}
