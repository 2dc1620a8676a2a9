/*
 * Builds a grid of square tiles sized to fit the screen. Every tile gets the level's base color
 * except the one whose index equals selection.first, which gets its dominant channel shifted so
 * its luminance moves by about boardConfig.tolerance. setBoard stores the board data, works out
 * margins and the tile size, then calls buildTiles. buildTiles makes one horizontal row per board
 * row, registers each tile in tileMap by row-major index, starts a LoadTileTask, attaches a
 * TileClickListener and plays a bounce scale-in. fadeOut runs separately on any tile and hands the
 * animation's end to FadeListener. boardHeight and boardWidth are set once, in the constructor,
 * from the display metrics.
 */
package com.galneria.color.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import com.galneria.color.R;
import com.galneria.color.model.BoardConfig;
import com.galneria.color.model.BoardData;
import com.galneria.color.model.TileSelection;
import com.galneria.color.level.GameLevel;
import com.galneria.color.util.BitmapFilters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * Grid of colored tiles in which exactly one tile, the one at selection.first, differs slightly in
 * luminance from the rest; setBoard must run before any tile exists.
 */
public class BoardView extends LinearLayout {

    /**
     * selection.first is compared with each tile's row-major index, so it must lie in
     * 0..rows*columns-1 for any tile to differ.
     */
    TileSelection selection;
    /**
     * Side of every square tile in pixels, chosen by setBoard as the smaller of the per-row and
     * per-column room.
     */
    int tileSize;
    private BoardConfig boardConfig;
    private LayoutParams tileParams;
    private LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    public List items = new ArrayList();
    public boolean animating = false;
    /**
     * Keys are row-major indices and values are TileView instances, filled in buildTiles.
     */
    public Map tileMap;
    /**
     * Only the red, green and blue components are read, and each is treated as a 0..255 channel.
     */
    private GameLevel baseColor;
    private int boardHeight;
    private int boardWidth;

    public BoardView(Context context) {
        this(context, null);
    }

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The height budget is the screen height minus the top margin and twice board_padding,
        // because padding applies on both sides.
        int margineTop = getResources().getDimensionPixelSize(R.dimen.margine_top);
        int boardPadding = getResources().getDimensionPixelSize(R.dimen.board_padding) * 2;
        boardHeight = getResources().getDisplayMetrics().heightPixels
                - margineTop
                - boardPadding;

        // The width also loses a further 20dp, converted to pixels by dpToPx.
        boardWidth = getResources().getDisplayMetrics().widthPixels - boardPadding - BitmapFilters.dpToPx(20);
        tileMap = new HashMap();
        setClipToPadding(false);
    }

    public static BoardView inflate(Context context, ViewGroup parent) {
        final LayoutInflater inf = LayoutInflater.from(context);
        return (BoardView) inf.inflate(R.layout.board_view, parent, false);
    }

    /**
     * Relies on boardConfig, selection, baseColor and tileParams, which setBoard assigns just
     * before calling this.
     */
    private void buildTiles() {
        for (int i = 0; i < boardConfig.rows; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.TOP);

            for (int j = 0; j < boardConfig.columns; j++) {
                // Row-major numbering: with 3 columns, row 1 column 2 gives 1*3+2 = 5.
                final int index = (i * boardConfig.columns) + j;

                TileView tile = TileView.inflate(getContext(), row);
                tile.setLayoutParams(tileParams);
                row.addView(tile);
                row.setClipChildren(false);

                tileMap.put(index, tile);

                int red, green, blue;

                if (selection.first == index) {
                    // Leer valores originales
                    red = baseColor.red;
                    green = baseColor.green;
                    blue = baseColor.blue;

                    // Determinar canal dominante
                    int dominantChannel = 0; // 0=R, 1=G, 2=B

                    // Strict comparisons mean ties fall to red; for example (100, 100, 50) keeps
                    // dominantChannel 0.
                    if (baseColor.green > baseColor.red && baseColor.green > baseColor.blue) {
                        dominantChannel = 1;
                    } else if (baseColor.blue > baseColor.red && baseColor.blue > baseColor.green) {
                        dominantChannel = 2;
                    }

                    // Calcular luminancia original
                    int originalLuminance = (int)(0.3 * baseColor.red + 0.6 * baseColor.green + 0.1 * baseColor.blue);

                    // Fórmula de luminancia: L = 0.3*R + 0.6*G + 0.1*B
                    if (dominantChannel == 0) {
                        // Modificar Rojo - calcular valor que produzca el cambio de luminancia deseado
                        if (baseColor.red >= 128) {
                            // Color claro → oscurecer
                            int targetLuminance = originalLuminance - boardConfig.tolerance;

                            // Solves L = 0.3R + 0.6G + 0.1B for R at the target luminance. With
                            // tolerance 10 and base (200, 100, 50), the target is about 115, so
                            // red comes out near 166.
                            red = (int)((targetLuminance - 0.6 * baseColor.green - 0.1 * baseColor.blue) / 0.3);
                            // Darkening can only go below zero, and lightening can only pass 255,
                            // so each branch clamps just its own end.
                            if (red < 0) red = 0;
                        } else {
                            // Color oscuro → aclarar
                            int targetLuminance = originalLuminance + boardConfig.tolerance;

                            red = (int)((targetLuminance - 0.6 * baseColor.green - 0.1 * baseColor.blue) / 0.3);
                            if (red > 255) red = 255;
                        }

                        // Caps the red change at (int)(tolerance*2.2). In the example, |166-200| =
                        // 34 exceeds 22, so red becomes 200-22 = 178.
                        if (abs(red - baseColor.red) > (int)(boardConfig.tolerance * 2.2)) {
                            if (red > baseColor.red) {
                                red = baseColor.red + (int)(boardConfig.tolerance * 2.2);
                            } else {
                                red = baseColor.red - (int)(boardConfig.tolerance * 2.2);
                            }
                        }

                    } else if (dominantChannel == 1) {
                        // Modificar Verde - calcular valor que produzca el cambio de luminancia deseado
                        if (baseColor.green >= 128) {
                            // Color claro → oscurecer
                            int targetLuminance = originalLuminance - boardConfig.tolerance;

                            // Green carries weight 0.6, so a tolerance step moves green by about
                            // tolerance/0.6. The cap here is exactly 2*tolerance.
                            green = (int)((targetLuminance - 0.3 * baseColor.red - 0.1 * baseColor.blue) / 0.6);
                            if (green < 0) green = 0;
                        } else {
                            // Color oscuro → aclarar
                            int targetLuminance = originalLuminance + boardConfig.tolerance;

                            green = (int)((targetLuminance - 0.3 * baseColor.red - 0.1 * baseColor.blue) / 0.6);
                            if (green > 255) green = 255;
                        }

                        if (abs(green - baseColor.green) > boardConfig.tolerance * 2) {
                            if (green > baseColor.green) {
                                green = baseColor.green + boardConfig.tolerance * 2;
                            } else {
                                green = baseColor.green - boardConfig.tolerance * 2;
                            }
                        }

                    } else {
                        // Modificar Azul - calcular valor que produzca el cambio de luminancia deseado
                        if (baseColor.blue >= 128) {
                            // Color claro → oscurecer
                            int targetLuminance = originalLuminance - boardConfig.tolerance;

                            // Blue has weight 0.1, so one luminance unit needs about ten units of
                            // blue. Base (50, 60, 200) with tolerance 10 gives a target of 61 and
                            // a blue near 100.
                            blue = (int)((targetLuminance - 0.3 * baseColor.red - 0.6 * baseColor.green) / 0.1);
                            if (blue < 0) blue = 0;
                        } else {
                            // Color oscuro → aclarar
                            int targetLuminance = originalLuminance + boardConfig.tolerance;

                            blue = (int)((targetLuminance - 0.3 * baseColor.red - 0.6 * baseColor.green) / 0.1);
                            if (blue > 255) blue = 255;
                        }

                        // The cap is (int)(tolerance*2.5). In the blue example the change of about
                        // 100 exceeds 25, so blue ends at 200-25 = 175.
                        if (abs(blue - baseColor.blue) > (int)(boardConfig.tolerance * 2.5)) {
                            if (blue > baseColor.blue) {
                                blue = baseColor.blue + (int)(boardConfig.tolerance * 2.5);
                            } else {
                                blue = baseColor.blue - (int)(boardConfig.tolerance * 2.5);
                            }
                        }
                    }

                    // The same shifted components go to both setColor and the background, so the
                    // two stay in step.
                    tile.setColor(red, green, blue);
                    tile.setBackgroundColor(Color.rgb(red, green, blue));

                } else {
                    // Tile normal
                    tile.setColor(baseColor.red, baseColor.green, baseColor.blue);
                    tile.setBackgroundColor(Color.rgb(baseColor.red, baseColor.green, baseColor.blue));
                }

                // Tarea asíncrona de la casilla
                new LoadTileTask(this, index, tile).execute();


                // The listener receives the board, the tile and its index.
                tile.setOnClickListener(new TileClickListener(this, tile, index));

                // Animación de aparición
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tile, "scaleX", 0.8f, 1.0f);
                scaleX.setInterpolator(new BounceInterpolator());
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tile, "scaleY", 0.8f, 1.0f);
                scaleY.setInterpolator(new BounceInterpolator());
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.setDuration(500);
                // The tile's hardware layer is set for the animation and is not reset here.
                tile.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                set.start();
            }
            // Each row spans the board width, and clipping is turned off on the rows and on the
            // board as well as on the tiles.
            addView(row, rowParams);
            row.setClipChildren(false);
        }
        setClipChildren(false);
    }

    /**
     * Animates alpha from its current value to 0 over 100 ms; FadeListener gets the board and the
     * tile for the end of the animation.
     */
    public final void fadeOut(TileView tile) {
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(tile, "alpha", 0f);
        fadeOutAnim.addListener(new FadeListener(this, tile));
        fadeOutAnim.setDuration(100);
        tile.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fadeOutAnim.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * setBoard must run before buildTiles, since every field buildTiles reads is assigned here.
     */
    public void setBoard(BoardData boardData) {
        this.boardConfig = boardData.board;
        this.selection = boardData.selection;
        this.baseColor = boardData.settings;

        // Calcular dimensiones
        int cardMarginPx = getResources().getDimensionPixelSize(R.dimen.card_margin);
        float density = getResources().getDisplayMetrics().density;
        // The config margin is in dp, scaled by density, and subtracted twice from the card margin
        // in pixels. For example, card_margin 12px, margin 2 and density 2 give 12-8 = 4.
        int extraMargin = (int)((cardMarginPx - boardConfig.margin * 2 * density));

        // Floors the gap at 1dp, so the example value 4 stays 4, while a negative result becomes 2
        // at density 2.
        extraMargin = max((int)(1 * density), extraMargin);

        int verticalPadding = 0;
        // Adds two margins per row; the width takes two margins per column.
        for (int i = 0; i < boardConfig.rows; i++) {
            verticalPadding+=(extraMargin*2);
        }

        int horizontalPadding = boardConfig.columns * extraMargin * 2;

        int availableHeight = boardHeight - verticalPadding;
        int availableWidth = boardWidth - horizontalPadding;

        // With boardHeight 1600, boardWidth 1000, 5 rows, 4 columns and extraMargin 4, the padding
        // is 40 and 32. That gives 1560/5 = 312 and 968/4 = 242, so tileSize is 242. A rows or
        // columns value of zero makes these divisions throw.
        int maxTileHeight = availableHeight / boardConfig.rows;
        int maxTileWidth = availableWidth / boardConfig.columns;

        this.tileSize = min(maxTileHeight, maxTileWidth);

        tileParams = new LayoutParams(tileSize, tileSize);
        // The same margin goes on all four sides, which is why two margins per row and per column
        // were subtracted above.
        tileParams.setMargins(extraMargin, extraMargin, extraMargin, extraMargin);

        buildTiles();
    }
}
