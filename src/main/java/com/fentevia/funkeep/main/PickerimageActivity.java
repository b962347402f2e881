/*
 * Lets the user pick an image from the gallery or take one with the camera through
 * ImagePickerUtils, and shows the result in an ImageView. Each button starts the picker with its
 * own request code, 102 for gallery and 103 for camera. onActivityResult sets the returned URI on
 * the image view for either code.
 */
package com.fentevia.funkeep.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hein.funtest.R;

import java.io.File;

import picker.ImagePickerUtils;

import source.PickMode;

@Deprecated
public class PickerimageActivity extends AppCompatActivity {

    public Button galleryButton, cameraButton;
    public ImageView resultImage;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, both request codes show the URI the same way. Result code 64 is treated as a
        // picker error whose message ImagePickerUtils reads from the data, and any other code is
        // shown as cancelled.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            switch (requestCode) {
                case 102:
                    resultImage.setImageURI(uri);
                    break;
                case 103:
                    resultImage.setImageURI(uri);
                    break;
            }
        } else if (resultCode == 64) {
            Toast.makeText(this, ImagePickerUtils.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickerimage);
        galleryButton = findViewById(R.id.btn_pickeimage_gally);
        cameraButton = findViewById(R.id.btn_pickeimage_camera);
        resultImage = findViewById(R.id.iv_result);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerimageActivity activity = PickerimageActivity.this;
                ImagePickerUtils.ImagePickerBuilder builder = new ImagePickerUtils.ImagePickerBuilder(activity);
                // Gallery picks are cropped, limited to PNG and JPEG MIME types, and capped at
                // 1080 by 1920.
                builder.crop = true;
                builder.mode = PickMode.GALLERY;
                builder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                builder.maxWidth = 1080;
                builder.maxHeight = 1920;
                builder.start(102);
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerimageActivity activity = PickerimageActivity.this;
                ImagePickerUtils.ImagePickerBuilder builder = new ImagePickerUtils.ImagePickerBuilder(activity);
                builder.mode = PickMode.CAMERA;
                // In camera mode, several save directories are passed to the builder in turn:
                // external files, external cache, internal cache and internal files locations.
                builder.saveDir(activity.getExternalFilesDir(null));
                builder.saveDir(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM));
                builder.saveDir(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                builder.saveDir(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                builder.saveDir(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"));
                builder.saveDir(activity.getExternalFilesDir("ImagePicker"));
                builder.saveDir(new File(activity.getExternalCacheDir(), "ImagePicker"));
                builder.saveDir(new File(activity.getCacheDir(), "ImagePicker"));
                builder.saveDir(new File(activity.getFilesDir(), "ImagePicker"));
                builder.start(103);
            }
        });

    }
}
