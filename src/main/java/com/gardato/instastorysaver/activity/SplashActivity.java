/*
 * Shows an animated splash screen built with SplashBuilder, then opens MainActivity when the
 * builder reports it has finished.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;

import splash.SplashBuilder;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        showSplash();
    }
    public void showSplash() {
        new SplashBuilder(this)
                .setLogo(R.mipmap.story_saver_icon)
                .setTitle("Story Saver")
                .setBackground(R.drawable.splash_screen)
                .setLogoSize(120, 120)
                .setTitleColor(R.color.white)
                .setAnimation(SplashBuilder.AnimationType.SLIDE_IN_LEFT_BOTTOM, 1000L)
                .setLoadingColor(R.color.white)
                .showLoading(true)
                .setFullScreen(false)
                .show();

        // The finish listener is set on a static field of SplashBuilder, after show(). When it
        // fires, MainActivity starts and finish() removes the splash, so back does not return to
        // it.
        SplashBuilder.callbacks.setOnFinishListener(new SplashBuilder.OnFinishListener() {
            @Override
            public void onFinish() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
    }
}
