/*
 * Encodes a decoded image resource to a stream. It delegates to the bitmap encoder when the
 * container holds a bitmap and to the GIF encoder otherwise; ImageResource guarantees exactly one
 * of the two is set. Its id joins both delegate ids and is cached on first request.
 */
package image;

import android.graphics.Bitmap;

import engine.Resource;

import gif.GifDrawable;

import java.io.BufferedOutputStream;

import load.Encoder;

public final class ImageEncoder implements Encoder<ImageResource> {
    public String id;
    public final Encoder<Bitmap> bitmapEncoder;
    public final Encoder<GifDrawable> gifEncoder;

    public ImageEncoder(Encoder<Bitmap> bitmapEncoder, Encoder<GifDrawable> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public final boolean encode(Object data, BufferedOutputStream stream) {
        ImageResource container = (ImageResource)((Resource)data).get();
        Resource<Bitmap> bitmap = container.bitmap;
        return bitmap != null ? this.bitmapEncoder.encode(bitmap, stream) : this.gifEncoder.encode(container.gif, stream);
    }

    @Override
    public final String getId() {
        if(this.id == null) {
            this.id = this.bitmapEncoder.getId() + this.gifEncoder.getId();
        }
        return this.id;
    }
}
