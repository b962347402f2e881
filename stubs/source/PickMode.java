// Stand-in for the image picker library's image source enum (Dhaval2404 ImagePicker's
// constant.ImageProvider), which no registry serves; the app names it source.PickMode / mode.PickMode.
package source;

/**
 * Where ImagePickerUtils takes the picture from.
 */
public enum PickMode {
    GALLERY,
    CAMERA
}
