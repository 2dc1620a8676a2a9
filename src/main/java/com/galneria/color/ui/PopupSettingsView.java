/*
 * Settings popup with a sound toggle and a rate button. The constructor inflates
 * popup_settings_view, applies the GROBOLD font to both labels and attaches SoundOffClickListener
 * and RateClickListener, each given this view. It then calls refreshSound so the label and icon
 * match SoundPlayer.muted when the popup is created.
 */
package com.galneria.color.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galneria.color.R;
import com.galneria.color.core.SoundPlayer;
import com.galneria.color.util.FontStyle;
import com.galneria.color.util.FontUtils;

public class PopupSettingsView extends LinearLayout {
    private TextView soundOffTxtButton;
    private ImageView soundOffImgButton;

    public PopupSettingsView(Context context) {
        this(context, null);
    }

    public PopupSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.settings_popup);
        LayoutInflater.from(getContext()).inflate(R.layout.popup_settings_view, this, true);
        soundOffTxtButton = (TextView) findViewById(R.id.sound_off_text);

        TextView rateTxtButton = (TextView) findViewById(R.id.rate_text);

        FontUtils.applyFont(context, new TextView[]{
                soundOffTxtButton,
                rateTxtButton
        }, FontStyle.GROBOLD);

        soundOffImgButton = (ImageView) findViewById(R.id.sound_image);
        findViewById(R.id.sound_off).setOnClickListener(new SoundOffClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        refreshSound();
    }

    /**
     * Reads the shared SoundPlayer.muted flag each time it runs. Nothing here calls it again when
     * that flag changes, so any code that changes it must call this to keep the text and icon in
     * step.
     */
    final void refreshSound() {
        if (SoundPlayer.muted) {
            this.soundOffTxtButton.setText("Sound OFF");
            this.soundOffImgButton.setImageResource(R.drawable.button_music_off);
        } else {
            this.soundOffTxtButton.setText("Sound ON");
            this.soundOffImgButton.setImageResource(R.drawable.button_music_on);
        }
    }
}
