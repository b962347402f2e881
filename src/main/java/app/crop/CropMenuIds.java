/*
 * Holds one fixed integer resource id, named for the crop activity menu.
 */
package app.crop;

public final class CropMenuIds {
    public static final int ucrop_menu_activity = 2131558403;
}
