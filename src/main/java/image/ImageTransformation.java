/*
 * Applies one BitmapTransformation to an ImageResource, using it directly for a bitmap and through
 * a GifDrawableTransformation built from it for a GIF. transform() returns the input unchanged
 * when the delegate hands back an equal resource. Otherwise it wraps the result in a new
 * container.
 */
package image;

import android.graphics.Bitmap;

import cache.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import engine.Resource;

import gif.GifDrawable;
import gif.GifDrawableTransformation;

import load.Transformation;

public final class ImageTransformation implements Transformation<ImageResource>
{
    public final Transformation<Bitmap> bitmapTransformation;
    public final Transformation<GifDrawable> gifTransformation;

    public ImageTransformation(BitmapTransformation transformation, BitmapPool bitmapPool) {
        GifDrawableTransformation gifTransform = new GifDrawableTransformation(transformation, bitmapPool);
        this.bitmapTransformation = transformation;
        this.gifTransformation = gifTransform;
    }

    @Override
    public final Resource<ImageResource> transform(Resource<ImageResource> resource, int width, int height) {
        Resource<Bitmap> bitmap = resource.get().bitmap;
        Resource<GifDrawable> gif = resource.get().gif;
        if(bitmap != null && this.bitmapTransformation != null) {
            Resource<Bitmap> transformed = this.bitmapTransformation.transform(bitmap, width, height);
            // Bitmap and GIF are mutually exclusive, so the gif passed along here is null.
            if(!bitmap.equals(transformed))
                return new ImageResourceWrapper(new ImageResource(transformed, resource.get().gif));
            return resource;
        }

        // Reached only when there is no bitmap or no bitmap transformation is set.
        if(gif != null && this.gifTransformation != null) {
            Resource<GifDrawable> transformed = this.gifTransformation.transform(gif, width, height);
            if(!gif.equals(transformed))
                resource = new ImageResourceWrapper(new ImageResource(resource.get().bitmap, transformed));
        }

        return resource;
    }

    @Override
    public final String getId() {
        // The id comes from the bitmap transformation alone; the GIF transformation is derived
        // from it.
        return this.bitmapTransformation.getId();
    }
}
