/*
 * Settings screen with a back button and two entries: one opens FavoriteActivity for the stored
 * account, the other opens Privacy.
 */
package com.gardato.instastorysaver.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.gardato.instastorysaver.R;

import databinding.ActivitySettingsBinding;
import util.PrefUtil;

/**
 * Settings: opens the favourite profiles of the signed-in account and the privacy policy.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates activity_settings, sets it as the content view and returns the
        // binding whose views the listeners below use.
        ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.backButton.setOnClickListener(v -> finish());
        binding.favoritesItem.setOnClickListener(v -> {
            Intent intent = new Intent(this, FavoriteActivity.class);
            // The name and picture come from PrefUtil under the keys Username and profilePic. They
            // are read on each tap, so a later change to those values is picked up.
            intent.putExtra("USER_NAME", PrefUtil.getString(this, "Username"));
            intent.putExtra("PROFILE_PIC_URL", PrefUtil.getString(this, "profilePic"));
            startActivity(intent);
        });
        binding.privacyItem.setOnClickListener(v -> startActivity(new Intent(this, Privacy.class)));
    }
}
