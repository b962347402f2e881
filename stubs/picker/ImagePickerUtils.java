// Stand-in for the image picker library (Dhaval2404 ImagePicker: ImagePicker.with(..)...start(code),
// ImagePicker.getError(data)), which no registry serves; the app calls it as picker.ImagePickerUtils.
// It hands the pick to the system's own intents: ACTION_GET_CONTENT for the gallery (with the
// legacy crop extras) and ACTION_IMAGE_CAPTURE for the camera. The result reaches the caller's
// onActivityResult with the picked image's Uri in data.getData().
package picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

import source.PickMode;

public final class ImagePickerUtils {

    /** Result code the picker returns with an error message in EXTRA_ERROR. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    /**
     * The error message a RESULT_ERROR result carries.
     */
    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error!";
    }

    public static final class ImagePickerBuilder {
        private final Activity activity;
        private final Fragment fragment;

        public PickMode mode = PickMode.GALLERY;
        public String[] mimeTypes = new String[0];
        public boolean crop;
        public int cropX;
        public int cropY;
        public int maxWidth;
        public int maxHeight;
        /** Where a camera picture is written; the last directory given wins. */
        public File saveDir;

        public ImagePickerBuilder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public ImagePickerBuilder(Fragment fragment) {
            this.activity = fragment.requireActivity();
            this.fragment = fragment;
        }

        public ImagePickerBuilder saveDir(File dir) {
            this.saveDir = dir;
            return this;
        }

        /**
         * Starts the pick; the result comes back to the activity or fragment under requestCode.
         */
        public void start(int requestCode) {
            Intent intent;
            if (mode == PickMode.CAMERA) {
                // The camera app returns the picture's Uri itself; saveDir is only kept.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                if (mimeTypes != null && mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                if (crop) {
                    intent.putExtra("crop", "true");
                    if (cropX > 0 && cropY > 0) {
                        intent.putExtra("aspectX", cropX);
                        intent.putExtra("aspectY", cropY);
                        intent.putExtra("outputX", maxWidth > 0 ? Math.min(cropX, maxWidth) : cropX);
                        intent.putExtra("outputY", maxHeight > 0 ? Math.min(cropY, maxHeight) : cropY);
                    }
                }
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
