/*
 * Builds a screen of three game-mode cards: index 0 for the time mode, 1 for the life mode and 2
 * for the all-time mode. Each card shows the best level, score and star rating read from
 * PrefStore. The life and all-time cards get click listeners only when a best level in an earlier
 * mode reaches its threshold; otherwise they show a lock and a message. A rewarded video ad runs
 * alongside: loading reveals the ad buttons, and an ad button's listener records its card index in
 * pendingMode and shows the ad. onRewarded then grants that mode's bonus in AppState.settings, and
 * closing the ad reveals that card's cross badge.
 */
package com.galneria.color.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.galneria.color.R;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.level.GameLevel;
import com.galneria.color.level.LevelFactory;
import com.galneria.color.model.Difficulty;
import com.galneria.color.util.FontStyle;
import com.galneria.color.util.FontUtils;

public class ThemeSelectFragment extends Fragment implements RewardedVideoAdListener {

    /**
     * Per-card views, each array indexed by card position 0 to 2 and filled in onCreateView; the
     * ad callbacks reach the cards through these arrays.
     */
    private TextView[] adTexts;

    private RelativeLayout[] adLayouts;

    private TextView[] detailTexts;

    private TextView[] timeBarTexts;

    private TextView[] timeBarTexts2;

    private TextView[] lockTexts;

    private ImageView[] crossIcons;

    private RelativeLayout[] crossViews;

    /**
     * Endless rotation animators, one per card, kept so onDestroyView can cancel them.
     */
    private ObjectAnimator[] crossAnimators;

    /**
     * Set in onCreateView when a card is locked; onRewardedVideoAdLoaded reads these flags so a
     * locked card's ad button is not made visible.
     */
    private boolean allTimeLocked = false;

    private boolean lifeLocked = false;

    /**
     * Index of the card whose ad button was tapped last, or -1 for none. The three ad click
     * listeners in this package write it, and onRewarded reads and resets it, so it must be set
     * before the ad is shown.
     */
    int pendingMode = -1;

    /**
     * Package-visible so the ad click listeners can call isLoaded and show; assigned in
     * onCreateView, so it is null before the view exists.
     */
    RewardedVideoAd rewardedVideoAd;

    /**
     * Pops a view in by scaling both axes from half size to full over 300 ms with a decelerating
     * curve, about the view's default centre pivot.
     */
    private static void pulseView(View view) {

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(scaleX, scaleY);
        animSet.setInterpolator(new DecelerateInterpolator(2));

        // A hardware layer lets the scale run on a cached texture instead of redrawing the view
        // each frame.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animSet.start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated from the application context, with attachToRoot false so the fragment machinery
        // adds the returned view itself.
        final LayoutInflater lf = LayoutInflater.from(AppState.appContext);
        final View baseView = lf.inflate(R.layout.theme_select_fragment, container, false);

        // The title shares the SETOFONT face with the cards' mode names and descriptions, while
        // the numeric texts below get GROBOLD.
        TextView titleBar = (TextView) baseView.findViewById(R.id.title_bar);
        FontUtils.applyFont(AppState.appContext, new TextView[]{titleBar}, FontStyle.SETOFONT);

        final View[] themeButtons = {
                baseView.findViewById(R.id.time_game),
                baseView.findViewById(R.id.life_game),
                baseView.findViewById(R.id.total_time_game)
        };

        // Every per-card array takes the length of themeButtons, three, so index i in each refers
        // to the same card.
        adTexts = new TextView[themeButtons.length];
        adLayouts = new RelativeLayout[themeButtons.length];
        detailTexts = new TextView[themeButtons.length];
        timeBarTexts = new TextView[themeButtons.length];
        timeBarTexts2 = new TextView[themeButtons.length];
        lockTexts = new TextView[themeButtons.length];
        crossIcons = new ImageView[themeButtons.length];
        crossViews = new RelativeLayout[themeButtons.length];
        crossAnimators = new ObjectAnimator[themeButtons.length];

        // The listener is set before loadAd so the loaded and failed callbacks for this request
        // reach this fragment.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(AppState.appContext);
        rewardedVideoAd.setRewardedVideoAdListener(this);

        rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());

        // No reward bonus is active until a rewarded video has been watched
        AppState.settings.extraSeconds = 0;
        AppState.settings.extraTotalSeconds = 0;
        AppState.settings.extraLives = 0;

        // The cards' children share ids, so each lookup runs inside themeButtons[i] rather than
        // baseView.
        for (int i = 0; i < themeButtons.length; i++) {

            TextView mode_text = (TextView) themeButtons[i].findViewById(R.id.title_text_bar);
            TextView bar_text = (TextView) themeButtons[i].findViewById(R.id.time_bar_text);
            timeBarTexts[i] = bar_text;
            TextView bar_text2 = (TextView) themeButtons[i].findViewById(R.id.time_bar_text2);
            timeBarTexts2[i] = bar_text2;
            TextView level_text = (TextView) themeButtons[i].findViewById(R.id.time_level_text);
            TextView score_text = (TextView) themeButtons[i].findViewById(R.id.time_score_text);
            TextView detail = (TextView) themeButtons[i].findViewById(R.id.time_detail_text);
            detailTexts[i] = detail;
            TextView ad = (TextView) themeButtons[i].findViewById(R.id.time_detail_adv_text);
            adTexts[i] = ad;
            RelativeLayout adLayout = (RelativeLayout) themeButtons[i].findViewById(R.id.time_detail_adv_text_bar);
            adLayouts[i] = adLayout;

            TextView lockText = (TextView) themeButtons[i].findViewById(R.id.lock_text);
            lockTexts[i] = lockText;

            FontUtils.applyFont(AppState.appContext, new TextView[]{mode_text, detail, ad,
                    lockText},
                    FontStyle.SETOFONT);

            FontUtils.applyFont(AppState.appContext, new TextView[]{bar_text, level_text,
                    score_text, bar_text2},
                    FontStyle.GROBOLD);

            ImageView crossIcon = (ImageView) themeButtons[i].findViewById(R.id.theme_time_icon_cross2);
            // Spins the decorative cross icon once every 6 s until the view is destroyed, easing
            // in and out on each turn.
            ObjectAnimator crossSpin = ObjectAnimator.ofFloat(crossIcon, "rotation", 0f, 360f);
            crossSpin.setInterpolator(new AccelerateDecelerateInterpolator());
            crossSpin.setDuration(6000);
            crossSpin.setRepeatCount(ObjectAnimator.INFINITE);
            crossIcon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            crossSpin.start();
            crossAnimators[i] = crossSpin;
            // The second cross icon and its container are only stored here;
            // onRewardedVideoAdClosed makes the pair for the rewarded card visible.
            ImageView crossIcon2 = (ImageView) themeButtons[i].findViewById(R.id.theme_time_icon_cross);
            crossIcons[i] = crossIcon2;
            RelativeLayout crossView = (RelativeLayout) themeButtons[i].findViewById(R.id.cross_view);
            crossViews[i] = crossView;

            ImageView stars1 = (ImageView) themeButtons[i].findViewById(R.id.star_1);
            ImageView stars2 = (ImageView) themeButtons[i].findViewById(R.id.star_2);
            ImageView stars3 = (ImageView) themeButtons[i].findViewById(R.id.star_3);


            // Card 0 is the time mode and is never locked, so its card and ad button always get
            // listeners.
            if (i == 0) {
                mode_text.setText("計  時  賽");

                GameLevel level = LevelFactory.timeLevel();

                bindLevelCard(level_text, score_text, stars1, stars2, stars3, level,
                        Difficulty.TIMES);

                themeButtons[i].setOnClickListener(new ThemeTimeClickListener(this, level));

                ad.setOnClickListener(new ThemeTimeAdClickListener(this));
                detail.setText("每關10秒\n眼明手快就靠你!");
            } else if (i == 1) {
                mode_text.setText("生  命  賽");
                GameLevel level = LevelFactory.lifeLevel();

                bindLevelCard(level_text, score_text, stars1, stars2, stars3, level,
                        Difficulty.LIFES);

                ImageView imageView = (ImageView) themeButtons[i].findViewById(R.id.theme_time_icon);
                imageView.setImageResource(R.drawable.life_text_bar);
                bar_text.setText("3");
                detail.setText("每關3條命\n別選錯了!");


                // The life mode unlocks after level 30 in the time mode
                if (PrefStore.getBestLevel(1, Difficulty.TIMES) >= 30) {
                    themeButtons[i].setOnClickListener(new ThemeLifeClickListener(this, level));
                    ad.setOnClickListener(new ThemeLifeAdClickListener(this));
                } else {
                    // Locked: neither the card nor its ad button gets a listener, and lifeLocked
                    // later keeps the ad button from being shown.
                    lifeLocked = true;
                    ImageView themeLock = (ImageView) themeButtons[i].findViewById(R.id.theme_lock);
                    themeLock.setVisibility(View.VISIBLE);
                    lockText.setVisibility(View.VISIBLE);
                    lockText.setText("計時賽\n超過30關\n解鎖");

                }

            } else {
                mode_text.setText("衝  刺  賽");

                GameLevel level = LevelFactory.allTimeLevel();

                bindLevelCard(level_text, score_text, stars1, stars2, stars3, level,
                        Difficulty.ALLTIMES);

                bar_text.setText("03:00");
                detail.setText("總共3分鐘\n挑戰顏色盡頭!");

                // The all-time mode unlocks after level 50 in the life mode
                if (PrefStore.getBestLevel(2, Difficulty.LIFES) >= 50) {
                    themeButtons[i].setOnClickListener(new ThemeAllTimeClickListener(this, level));
                    ad.setOnClickListener(new ThemeAllTimeAdClickListener(this));
                } else {
                    // Same lock handling as the life card, recorded in allTimeLocked.
                    allTimeLocked = true;

                    ImageView themeLock = (ImageView) themeButtons[i].findViewById(R.id.theme_lock);
                    themeLock.setVisibility(View.VISIBLE);

                    lockText.setVisibility(View.VISIBLE);
                    lockText.setText("生命賽\n超過50關\n解鎖");
                }
            }

            // Each card pops in as it is built, so all three animate at nearly the same time.
            pulseView(themeButtons[i]);

        }

        return baseView;
    }

    /**
     * The ad instance is app-wide: it lets go of this fragment, and the spinning crosses stop, with
     * the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rewardedVideoAd.setRewardedVideoAdListener(null);
        for (int i = 0; i < crossAnimators.length; i++) {
            crossAnimators[i].cancel();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Grant the bonus of the mode whose ad button was tapped
        if (pendingMode == 0) {
            // Every branch writes all three bonus fields and leaves only the chosen one nonzero;
            // onRewardedVideoAdClosed relies on that to pick which card to badge. The time bonus
            // adds 5 seconds, and the card then shows 00:15.
            AppState.settings.extraSeconds = 5;
            AppState.settings.extraTotalSeconds = 0;
            AppState.settings.extraLives = 0;
            timeBarTexts2[0].setText("00:15");
            detailTexts[0].setText("每關15秒\n眼明手快就靠你!");
        } else if (pendingMode == 1) {
            AppState.settings.extraSeconds = 0;
            AppState.settings.extraTotalSeconds = 0;
            // Two extra lives on top of the 3 shown at build time give the 5 written below.
            AppState.settings.extraLives = 2;
            timeBarTexts2[1].setText("5");
            detailTexts[1].setText("每關5條命\n別選錯了!");
        } else if (pendingMode == 2) {
            AppState.settings.extraSeconds = 0;
            // 120 extra seconds on top of the 03:00 shown at build time give the 05:00 written
            // below.
            AppState.settings.extraTotalSeconds = 120;
            AppState.settings.extraLives = 0;
            timeBarTexts2[2].setText("05:00");
            detailTexts[2].setText("總共5分鐘\n挑戰顏色盡頭!");
        }

        // Cleared so that a later reward with no new ad-button tap grants nothing; every ad button
        // is then hidden.
        pendingMode = -1;
        for (int i = 0; i < adLayouts.length; i++) {
            adLayouts[i].setVisibility(View.GONE);
        }

    }

    /**
     * Reveals a card's reward badge by growing both views from half to full size with an
     * accelerating curve, view1 over 300 ms and view2 over 600 ms. Both start together, so view2
     * finishes last.
     */
    private static void animateCards(View view1, View view2) {
        ObjectAnimator card1Animator1 = ObjectAnimator.ofFloat(view1, "scaleX", .5f, 1f);
        ObjectAnimator card1Animator2 = ObjectAnimator.ofFloat(view1, "scaleY", 0.5f, 1f);
        card1Animator1.setInterpolator(new AccelerateInterpolator(2));
        card1Animator1.setDuration(300);
        card1Animator2.setInterpolator(new AccelerateInterpolator(2));
        card1Animator2.setDuration(300);


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view2, "scaleX", .5f, 1f);
        objectAnimator.setInterpolator(new AccelerateInterpolator(2));
        objectAnimator.setDuration(600);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view2, "scaleY", 0.5f, 1f);
        objectAnimator2.setInterpolator(new AccelerateInterpolator(2));
        objectAnimator2.setDuration(600);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(card1Animator1, card1Animator2, objectAnimator, objectAnimator2);
        set.start();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        // The time card's ad button is always shown; the life and all-time buttons become visible
        // only on unlocked cards, using the flags set in onCreateView.
        adLayouts[0].setVisibility(View.VISIBLE);
        adTexts[0].setText("點擊看廣告\n每關多5秒");
        pulseView(adLayouts[0]);

        if(!lifeLocked) {
            adLayouts[1].setVisibility(View.VISIBLE);
            adTexts[1].setText("點擊看廣告\n每關多2命");
        }

        pulseView(adLayouts[1]);

        if(!allTimeLocked){
            adLayouts[2].setVisibility(View.VISIBLE);
            adTexts[2].setText("點擊看廣告\n多送2分鐘");
            pulseView(adLayouts[2]);
        }

    }

    @Override
    public void onRewardedVideoAdOpened() {

        // Hides every ad button while the video is open; only onRewardedVideoAdLoaded makes them
        // visible again.
        for (int i = 0; i < adLayouts.length; i++) {
            adLayouts[i].setVisibility(View.GONE);
        }

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Checks in time, life, all-time order; since onRewarded leaves at most one bonus nonzero,
        // the badge goes on the rewarded card. If no reward has been granted since onCreateView
        // zeroed the bonuses, no badge appears.
        if (AppState.settings.extraSeconds != 0) {
            crossIcons[0].setVisibility(View.VISIBLE);
            crossViews[0].setVisibility(View.VISIBLE);
            animateCards(crossIcons[0], crossViews[0]);
        } else if (AppState.settings.extraLives != 0) {
            crossIcons[1].setVisibility(View.VISIBLE);
            crossViews[1].setVisibility(View.VISIBLE);
            animateCards(crossIcons[1], crossViews[1]);
        } else if (AppState.settings.extraTotalSeconds != 0) {
            crossIcons[2].setVisibility(View.VISIBLE);
            crossViews[2].setVisibility(View.VISIBLE);
            animateCards(crossIcons[2], crossViews[2]);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * No handling here: the ad buttons are not made visible, since only onRewardedVideoAdLoaded
     * does that in this class.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Fills one card from PrefStore records keyed by the level's id and the given difficulty: the
     * best level, the best score and a star pattern chosen by the stored best difficulty value.
     */
    private static void bindLevelCard(final TextView level_text,
                                      final TextView score_text,
                                      final ImageView star1,
                                      final ImageView star2,
                                      final ImageView star3,
                                      final GameLevel level,
                                      final Difficulty difficulty) {


        level_text.setText("Level : " + PrefStore.getBestLevel(level.id, difficulty));
        score_text.setText("Score : " + PrefStore.getBestScore(level.id, difficulty));

        // Values 1 to 3 show that many stars with level_complete_star_3 and hide the rest. Values
        // 4 to 6 keep all three and swap star_3 for star_2 from the first star onward, one more
        // per step. Values 7 to 9 do the same, swapping star_2 for star_1. For example, 5 gives
        // star_2, star_2, star_3, and any other value, including 0, hides all three.
        switch (PrefStore.getBestDifficulty(level.id, difficulty)) {
            case 1: {
                star1.setImageResource(R.drawable.level_complete_star_3);
                star2.setVisibility(View.INVISIBLE);
                star3.setVisibility(View.INVISIBLE);

                break;
            }
            case 2: {
                star1.setImageResource(R.drawable.level_complete_star_3);
                star2.setImageResource(R.drawable.level_complete_star_3);
                star3.setVisibility(View.INVISIBLE);

                break;

            }
            case 3: {
                star1.setImageResource(R.drawable.level_complete_star_3);
                star2.setImageResource(R.drawable.level_complete_star_3);
                star3.setImageResource(R.drawable.level_complete_star_3);

                break;

            }

            case 4: {
                star1.setImageResource(R.drawable.level_complete_star_2);
                star2.setImageResource(R.drawable.level_complete_star_3);
                star3.setImageResource(R.drawable.level_complete_star_3);

                break;

            }
            case 5: {
                star1.setImageResource(R.drawable.level_complete_star_2);
                star2.setImageResource(R.drawable.level_complete_star_2);
                star3.setImageResource(R.drawable.level_complete_star_3);

                break;

            }
            case 6: {
                star1.setImageResource(R.drawable.level_complete_star_2);
                star2.setImageResource(R.drawable.level_complete_star_2);
                star3.setImageResource(R.drawable.level_complete_star_2);

                break;

            }
            case 7: {
                star1.setImageResource(R.drawable.level_complete_star_1);
                star2.setImageResource(R.drawable.level_complete_star_2);
                star3.setImageResource(R.drawable.level_complete_star_2);

                break;

            }
            case 8: {
                star1.setImageResource(R.drawable.level_complete_star_1);
                star2.setImageResource(R.drawable.level_complete_star_1);
                star3.setImageResource(R.drawable.level_complete_star_2);

                break;

            }
            case 9: {
                star1.setImageResource(R.drawable.level_complete_star_1);
                star2.setImageResource(R.drawable.level_complete_star_1);
                star3.setImageResource(R.drawable.level_complete_star_1);

                break;

            }

            default: {
                star1.setVisibility(View.INVISIBLE);
                star2.setVisibility(View.INVISIBLE);
                star3.setVisibility(View.INVISIBLE);

            }

        }
    }


}
