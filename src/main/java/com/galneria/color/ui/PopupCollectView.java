/*
 * Popup describing one collectible, picked by its position idx in CollectNames.names. The
 * constructor inflates popup_collect_view, sets the title bar background and applies SETOFONT to
 * the title and detail texts. It then looks up a title string, a detail string and a drawable by
 * names built from that entry.
 */
package com.galneria.color.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.core.AppState.CollectNames;
import com.galneria.color.util.FontStyle;
import com.galneria.color.util.FontUtils;

import java.util.Locale;

public class PopupCollectView extends LinearLayout {
    private TextView titleText;
    private ImageView collectImage;
    private LinearLayout titleBar;

    /**
     * idx must be a valid index into CollectNames.names, or the array lookups below throw.
     */
    public PopupCollectView(Context context, int idx) {
        this(context, null, idx);
    }

    public PopupCollectView(Context context, AttributeSet attrs, int idx) {
        super(context, attrs);
        Log.i("Karta", "PopupCollectView Button");
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.popup_collect_view, this, true);
        titleText = (TextView) findViewById(R.id.title_text);
        titleBar = (LinearLayout) findViewById(R.id.title_collect);
        titleBar.setBackgroundResource(R.drawable.title_test2);

        TextView detailText = (TextView) findViewById(R.id.detail_text);

        FontUtils.applyFont(context, new TextView[]{
                detailText,
                titleText
        }, FontStyle.SETOFONT);

        // The title string is named collect_name_ followed by the entry; getIdentifier returns 0
        // if it does not exist.
        String resourceName = String.format(Locale.US, "collect_name_%s", CollectNames.names[idx]);
        int resId = AppState.appContext.getResources().getIdentifier(
                resourceName,
                "string",
                AppState.appContext.getPackageName()
        );
        this.titleText.setText(resId);

        // The detail string follows the same scheme with the collect_data_ prefix.
        String dataName = String.format(Locale.US, "collect_data_%s", CollectNames.names[idx]);
        int dataResId = AppState.appContext.getResources().getIdentifier(
                dataName,
                "string",
                AppState.appContext.getPackageName()
        );
        detailText.setText(dataResId);

        collectImage = (ImageView) findViewById(R.id.collect_image);

        // The drawable is named exactly as the entry itself, with no prefix.
        int imageResId = AppState.appContext.getResources().getIdentifier(
                CollectNames.names[idx],
                "drawable",
                AppState.appContext.getPackageName()
        );

        this.collectImage.setImageResource(imageResId);

    }
}
