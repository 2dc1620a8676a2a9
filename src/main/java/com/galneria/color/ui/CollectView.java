/*
 * Grid of collection tiles laid out in 4 columns. setBoard sizes square tiles from the screen
 * space as if there were 6 rows, then buildTiles decodes one base bitmap at that size. buildTiles
 * then builds 20 rows of CollectTileView, 80 tiles, each stored in tileMap by row-major index.
 * Each tile is loaded by a LoadCollectTileTask, given a CollectClickListener and animated in.
 * fadeOut fades a tile's alpha to zero and passes the animation's end to CollectFadeListener.
 */
package com.galneria.color.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import com.galneria.color.R;
import com.galneria.color.util.BitmapFilters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.lang.Math.min;

public class CollectView extends LinearLayout {

    int tileSize;
    private LayoutParams tileParams;
    private LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public List items = new ArrayList();
    public boolean animating = false;
    public Map tileMap;
    private int boardHeight;
    private int boardWidth;
    /**
     * Decoded once per buildTiles call at tileSize by tileSize and held here after the build.
     */
    Bitmap baseBitmap;
    private int columns = 4;
    /**
     * Used only to compute tileSize; buildTiles always builds 20 rows regardless of this value.
     */
    private int rows = 6;
    /**
     * Reset to 0 at the start of every build; nothing in this class increments it.
     */
    public int count = 0;

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        int margineTop = getResources().getDimensionPixelSize(R.dimen.margine_top);
        int boardPadding = getResources().getDimensionPixelSize(R.dimen.board_padding) * 2;
        Log.i("Karta", "CollectView 1");
        boardHeight = getResources().getDisplayMetrics().heightPixels
                - margineTop
                - boardPadding;

        boardWidth = getResources().getDisplayMetrics().widthPixels - boardPadding - BitmapFilters.dpToPx(20);
        tileMap = new HashMap();
        setClipToPadding(false);
    }

    public static CollectView inflate(Context context, ViewGroup parent) {
        final LayoutInflater inf = LayoutInflater.from(context);
        return (CollectView) inf.inflate(R.layout.collect_view, parent, false);
    }

    private void buildTiles() {

        // Needs tileSize already set by setBoard; the decode is scaled to the tile size and then
        // fitted to an exact square.
        baseBitmap = BitmapFilters.fit(BitmapFilters.decodeScaledBitmap(R.drawable.collect_base, tileSize, tileSize), tileSize, tileSize);

        count = 0;

        // 20 rows of 4 columns give indices 0 to 79.
        for (int i = 0; i < 20; i++) {

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER);

            for (int j = 0; j < columns; j++) {
                // With 4 columns, row 2 column 3 is index 2*4+3 = 11.
                final int index = (i * columns) + j;

                CollectTileView tile = CollectTileView.inflate(getContext(), row);
                tile.setLayoutParams(tileParams);
                row.addView(tile);
                row.setClipChildren(false);

                tileMap.put(index, tile);
                new LoadCollectTileTask(this, index, tile).execute();

                // Unlike the board tiles, the click listener gets the view and the index but not
                // the tile itself.
                tile.setOnClickListener(new CollectClickListener(this, index));


                // Animazione di apparimento
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tile, "scaleX", 0.8f, 1.0f);
                scaleX.setInterpolator(new BounceInterpolator());
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tile, "scaleY", 0.8f, 1.0f);
                scaleY.setInterpolator(new BounceInterpolator());
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.setDuration(500);
                tile.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                set.start();
            }
            addView(row, rowParams);
            row.setClipChildren(false);
        }
        setClipChildren(false);
    }

    public final void fadeOut(CollectTileView tile) {
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(tile, "alpha", 0f);
        fadeOutAnim.addListener(new CollectFadeListener(this, tile));
        fadeOutAnim.setDuration(100);
        tile.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fadeOutAnim.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setBoard() {

        // The same 20 px is taken from both height and width. With 1600 by 1000 this gives 1580/6
        // = 263 and 980/4 = 245, so tileSize is 245.
        int verticalPadding = 20;

        int availableHeight = boardHeight - verticalPadding;
        int availableWidth = boardWidth - verticalPadding;

        int maxTileHeight = availableHeight / rows;
        int maxTileWidth = availableWidth / columns;

        this.tileSize = min(maxTileHeight, maxTileWidth);

        tileParams = new LayoutParams(tileSize, tileSize);
        // Fixed 10 px margins on each side, not scaled by density.
        tileParams.setMargins(10, 10, 10, 10);

        buildTiles();
    }
}
