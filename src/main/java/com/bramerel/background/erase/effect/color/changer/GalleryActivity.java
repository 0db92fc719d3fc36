package com.bramerel.background.erase.effect.color.changer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks Android for an image, writes the picked one to imageDir/profile1.png and opens again the
 * screen named by the "activity" extra, which reads that file when it resumes.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Only used to match the result in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_IMAGE_REQUEST);
    }

    /**
     * A cancelled pick writes nothing and returns the same way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // getDir creates the folder if it is missing, so the output file always has a parent.
            File directory = getDir("imageDir", MODE_PRIVATE);
            // Each pick overwrites profile1.png, and the stream is closed before the editor is
            // started.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 FileOutputStream out = new FileOutputStream(new File(directory, "profile1.png"))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A failed write still falls through, so the editor is reopened either way.
                Log.e("GalleryActivity", "pick not saved", e);
            }
        }
        // Only "imagebg" reopens the editor; with any other extra, or none, this screen just
        // closes.
        if ("imagebg".equals(getIntent().getStringExtra("activity"))) {
            startActivity(new Intent(this, ImageBackgroundActivity.class));
        }
        // Runs on every result, picked or cancelled.
        finish();
    }
}
