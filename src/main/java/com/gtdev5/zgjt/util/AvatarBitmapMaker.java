package com.gtdev5.zgjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.data.ShopUserCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Makes a group avatar in the chat-app style: a grid of member faces on the group-image
 * background, the faces taken at random from the role library.
 */
public class AvatarBitmapMaker {

    /** Gap between faces and around the grid, in dp. */
    private static final float GAP_DP = 2;

    private final Context context;

    public AvatarBitmapMaker(Context context) {
        this.context = context;
    }

    /**
     * A new width x height dp bitmap with rows x columns cells. Each call shuffles the roles, so
     * the faces change. With fewer roles than cells, or a role image that cannot be read, the
     * remaining cells stay background; the bitmap is never null.
     */
    public Bitmap createBitmap(int width, int height, int rows, int columns) {
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px: 50 dp at density 3 gives 150 px.
        int widthPx = Math.round(width * density);
        int heightPx = Math.round(height * density);
        float gap = GAP_DP * density;
        Bitmap result = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Drawn first, so empty cells show the background.
        canvas.drawColor(ContextCompat.getColor(context, R.color.groupimageback));

        // A copy, so the shuffle leaves the cache's order alone.
        List<ShopUserBean> users = new ArrayList<>(ShopUserCache.getInstance(context).getShopUsers());
        Collections.shuffle(users);
        // Each cell gets what is left after columns + 1 gaps: 150 px with a 6 px gap and 3 columns
        // gives (150 - 24) / 3 = 42 px.
        float cellWidth = (widthPx - gap * (columns + 1)) / columns;
        float cellHeight = (heightPx - gap * (rows + 1)) / rows;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        int index = 0;
        for (int row = 0; row < rows; row++) {
            // Stops when the roles run out. index moves past every role tried, so an unreadable
            // face leaves its cell empty instead of taking the next role.
            for (int column = 0; column < columns && index < users.size(); column++) {
                Bitmap face = decode(users.get(index++).getImage());
                if (face == null) {
                    continue;
                }
                // In that grid, column 2 starts at 6 + 2 × 48 = 102 px.
                int left = Math.round(gap + column * (cellWidth + gap));
                int top = Math.round(gap + row * (cellHeight + gap));
                Rect cell = new Rect(left, top, Math.round(left + cellWidth), Math.round(top + cellHeight));
                // The source is the centred square, scaled to fill the cell.
                canvas.drawBitmap(face, centerSquare(face), cell, paint);
            }
        }
        return result;
    }

    /**
     * A decimal string is a resource id, anything else a file path. Null when it cannot be read.
     */
    private Bitmap decode(String image) {
        if (image == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(image));
        } catch (NumberFormatException e) {
            return BitmapFactory.decodeFile(image);
        }
    }

    /** The largest centred square of the bitmap, so faces are cropped, not stretched. */
    private static Rect centerSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
