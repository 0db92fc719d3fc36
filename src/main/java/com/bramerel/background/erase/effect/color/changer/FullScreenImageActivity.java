package com.bramerel.background.erase.effect.color.changer;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.background.erase.effect.color.changer.Share.ImageSaver;

/**
 * Shows the image that the editor has just saved. Back returns to the editor, which keeps the
 * background the user chose.
 */
public class FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // With no save yet the path is null, and decodeFile returns null, so the screen is blank.
        image.setImageBitmap(BitmapFactory.decodeFile(ImageSaver.lastSavedPath));
        setContentView(image);
        // Set each time this screen opens; the editor's next resume keeps its background.
        ImageSaver.skipBackgroundReload = true;
    }
}
