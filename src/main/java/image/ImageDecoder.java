/*
 * Decodes an ImageVideoWrapper into an ImageResource holding either a multi-frame GIF or a bitmap.
 * decode() borrows a scratch buffer from the shared ByteArrayPool for decodeResource() and wraps
 * any non-null result in ImageResourceWrapper. decodeResource() buffers the stream, sniffs its
 * type and tries the GIF decoder for GIFs. A non-GIF, a GIF that decoder rejects, or a wrapper
 * without a stream goes to the bitmap decoder.
 */
package image;

import android.graphics.Bitmap;

import bitmap.BitmapResource;
import bitmap.ImageHeaderParser;
import bitmap.RecyclableBufferedInputStream;

import buffer.ByteArrayPool;

import cache.BitmapPool;

import engine.Resource;

import gif.GifDrawable;

import java.io.IOException;
import java.io.InputStream;

import load.ResourceDecoder;

import model.ImageVideoWrapper;

public final class ImageDecoder implements ResourceDecoder<ImageVideoWrapper, ImageResource> {
    public String key;
    public final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder;
    public final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
    public final BitmapPool bitmapPool;

    static {
        new DecoderTag();
        new CacheTag();
    }

    public ImageDecoder(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder, ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource decode(int width, int height, Object source) throws IOException {
        ImageVideoWrapper wrapper = (ImageVideoWrapper)source;
        ByteArrayPool pool = ByteArrayPool.instance;
        byte[] buffer = pool.acquire();
        ImageResource result;

        try {
            result = this.decodeResource(wrapper, width, height, buffer);
        } finally {
            // Released in finally so the pooled buffer returns even when decoding throws.
            pool.release(buffer);
        }

        return result != null ? new ImageResourceWrapper(result) : null;
    }

    public final ImageResource decodeResource(ImageVideoWrapper source, int width, int height, byte[] buffer) throws IOException {
        InputStream stream = source.stream;
        ResourceDecoder<ImageVideoWrapper, Bitmap> decoder = this.bitmapDecoder;
        ImageResource result = null;
        ImageResource gifResult;
        if(stream != null) {
            RecyclableBufferedInputStream bufferedStream = new RecyclableBufferedInputStream(stream, buffer);
            // Lets reset() rewind after header sniffing, as long as the parser reads at most 2048
            // bytes, so the chosen decoder starts at the image's first byte.
            bufferedStream.mark(2048);
            ImageHeaderParser.ImageType type = new ImageHeaderParser(bufferedStream).getType();
            bufferedStream.reset();

            if(type == ImageHeaderParser.ImageType.GIF) {
                Resource gifResource = this.gifDecoder.decode(width, height, bufferedStream);
                if(gifResource != null) {
                    GifDrawable drawable = (GifDrawable)gifResource.get();
                    // A GIF with a single frame is kept as a plain bitmap
                    if(drawable.decoder.header.frameCount > 1) {
                        gifResult = new ImageResource(null, gifResource);
                    } else {
                        // Only the drawable's first frame is kept, paired with bitmapPool; the GIF
                        // resource is not part of the result.
                        BitmapResource firstFrame = new BitmapResource(drawable.state.firstFrame, this.bitmapPool);
                        gifResult = new ImageResource(firstFrame, null);
                    }
                } else {
                    gifResult = null;
                }
            } else {
                gifResult = null;
            }

            if(gifResult != null)
                return gifResult;

            // Passes the buffered stream, because the bytes sniffed above now live in its buffer
            // rather than the original stream.
            Resource bitmapResource = decoder.decode(width, height, new ImageVideoWrapper(bufferedStream, source.fileDescriptor));
            if(bitmapResource != null)
                result = new ImageResource(bitmapResource, null);
        } else {
            // With no stream there is nothing to sniff, so the wrapper goes straight to the bitmap
            // decoder.
            Resource bitmapResource = decoder.decode(width, height, source);
            if(bitmapResource != null)
                result = new ImageResource(bitmapResource, null);
        }

        return result;
    }

    @Override
    public final String getId() {
        // Computed once; e.g. GIF id "G" and bitmap id "B" give "GB".
        if(this.key == null)
            this.key = this.gifDecoder.getId() + this.bitmapDecoder.getId();
        return this.key;
    }

    public static final class DecoderTag {}

    public static final class CacheTag  {}
}
