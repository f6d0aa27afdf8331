/* Stand-in for ucrop's crop screen (not served): crops the source's centre to the chosen ratio and returns it. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        float x = in.getFloatExtra(UCrop.EXTRA_RATIO_X, 1);
        float y = in.getFloatExtra(UCrop.EXTRA_RATIO_Y, 1);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                in.hasExtra(UCrop.EXTRA_FORMAT) ? in.getStringExtra(UCrop.EXTRA_FORMAT) : "JPEG");
        try (InputStream is = getContentResolver().openInputStream(source);
             OutputStream os = getContentResolver().openOutputStream(output)) {
            Bitmap image = BitmapFactory.decodeStream(is);
            int width = image.getWidth();
            int height = Math.round(width * y / x);
            if (height > image.getHeight()) {
                height = image.getHeight();
                width = Math.round(height * x / y);
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                    (image.getHeight() - height) / 2, width, height);
            cropped.compress(format, in.getIntExtra(UCrop.EXTRA_QUALITY, 90), os);
            setResult(RESULT_OK, new Intent().putExtras(in));
        } catch (Exception e) {
            // Any failure still answers RESULT_OK, with the ratio but no output Uri, unlike ucrop,
            // which answers UCrop.RESULT_ERROR with the error.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_RATIO_X, x).putExtra(UCrop.EXTRA_RATIO_Y, y));
        }
        finish();
    }
}
