/*
 * Holds exactly one of a bitmap resource or a GIF resource. The constructor throws
 * IllegalArgumentException when both or neither are given, so callers can test which field is
 * non-null.
 */
package image;

import android.graphics.Bitmap;

import engine.Resource;

import gif.GifDrawable;

public final class ImageResource
{
    public final Resource<Bitmap> bitmap;
    public final Resource<GifDrawable> gif;

    public ImageResource(Resource<Bitmap> bitmap, Resource<GifDrawable> gif) {
        if(bitmap != null && gif != null)
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif resource, not both");
        else if(bitmap == null && gif == null)
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif resource");
        else {
            this.bitmap = bitmap;
            this.gif = gif;
        }
    }
}
