/*
 * Inflates difficult_view into itself and shows a single image whose drawable is found by name
 * from the level and star count.
 */
package com.galneria.color.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galneria.color.R;
import com.galneria.color.core.AppState;

import java.util.Locale;

public class DifficultyView extends LinearLayout {
    private ImageView titleImage;

    public DifficultyView(Context context) {
        this(context, null);
    }

    public DifficultyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.difficult_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        this.titleImage = (ImageView) findViewById(R.id.title);
    }

    public void setDifficulty(int level, int stars) {
        // Level 2 with 3 stars builds the name button_difficulty_2_star_3.
        String resourceName = String.format(Locale.US, "button_difficulty_%d_star_%d", level, stars);
        // getIdentifier returns 0 when no drawable has that name, so each level and star pair
        // needs a matching resource.
        int resId = AppState.appContext.getResources().getIdentifier(
                resourceName,
                "drawable",
                AppState.appContext.getPackageName()
        );
        this.titleImage.setImageResource(resId);
    }
}
