/*
 * Reads the image at the "resultUri" extra, cuts it into equal tiles row by row, adds each tile to
 * a GridLayout and writes it as a PNG named with one shared timestamp. Any failure along the way,
 * from a missing extra to a zero row or column count, ends in the error toast.
 */
package com.gardato.instastorysaver.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardato.instastorysaver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import config.Paths;

/**
 * Splits the cropped image into row_count x column_count tiles, shows them in that grid and saves
 * them, in posting order, into the download folder.
 */
public class GridResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_result);
        // The defaults give one row of three tiles when the extras are absent.
        int rows = getIntent().getIntExtra("row_count", 1);
        int columns = getIntent().getIntExtra("column_count", 3);
        GridLayout grid = findViewById(R.id.grid);
        grid.setRowCount(rows);
        grid.setColumnCount(columns);
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("resultUri")))) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // Integer division drops leftover pixels: a 1000-pixel-wide image over 3 columns gives
            // 333-pixel tiles and leaves the last pixel column out.
            int tileWidth = image.getWidth() / columns;
            int tileHeight = image.getHeight() / rows;
            File folder = new File(Paths.downloadDir);
            folder.mkdirs();
            // One stamp for the whole run keeps the tiles of one grid together and apart from
            // earlier grids.
            long stamp = System.currentTimeMillis();
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < columns; column++) {
                    Bitmap tile = Bitmap.createBitmap(image, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
                    ImageView view = new ImageView(this);
                    view.setImageBitmap(tile);
                    view.setPadding(2, 2, 2, 2);
                    grid.addView(view);
                    // The last tile is posted first, so numbering runs from the grid's end.
                    int order = rows * columns - (row * columns + column);
                    try (FileOutputStream out = new FileOutputStream(new File(folder, "grid" + stamp + "_" + order + ".png"))) {
                        tile.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
            }
            Toast.makeText(this, "Grid saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Tiles already added or saved before a failure stay in place.
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_LONG).show();
        }
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
    }
}
