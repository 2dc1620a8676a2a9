/*
 * Tile for the collection grid, inflated from collect_tile_view. onFinishInflate looks up a top
 * container and two image views, and the two setters put bitmaps into the base image and the tile
 * image. The view fields stay null until inflation finishes, so the setters only work on an
 * instance built through inflate.
 */
package com.galneria.color.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galneria.color.R;

public class CollectTileView extends FrameLayout {

    public RelativeLayout topContainer;
    public ImageView tileImage;
    /**
     * Public flag that starts as true and is not read within this class.
     */
    public boolean visible = true;
    private ImageView baseImage;

    public CollectTileView(Context context) {
        this(context, null);
    }

    public CollectTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CollectTileView inflate(Context context, ViewGroup parent) {
        final LayoutInflater inf = LayoutInflater.from(context);
        return (CollectTileView) inf.inflate(R.layout.collect_tile_view, parent, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in collect_tile_view, or the casts and later setter calls fail.
        topContainer = (RelativeLayout) findViewById(R.id.image_top);
        tileImage = (ImageView) findViewById(R.id.image_2);
        baseImage = (ImageView) findViewById(R.id.image);
    }

    public void setCollectTileBaseImage(Bitmap bitmap) {
        baseImage.setImageBitmap(bitmap);
    }

    public void setCollectTileImage(Bitmap bitmap) {
        tileImage.setImageBitmap(bitmap);
    }
}
