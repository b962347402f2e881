/*
 * Adapts an ImageResource to the Resource interface: get() returns the container, getSize()
 * reports whichever inner resource is present, and recycle() recycles it. It relies on
 * ImageResource holding exactly one non-null resource.
 */
package image;

import engine.Resource;

public final class ImageResourceWrapper implements Resource {
    public final ImageResource container;

    public ImageResourceWrapper(ImageResource container) {
        this.container = container;
    }

    @Override
    public final Object get() {
        return this.container;
    }

    @Override
    public final int getSize() {
        return this.container.bitmap != null ? this.container.bitmap.getSize() : this.container.gif.getSize();
    }

    @Override
    public final void recycle() {
        if(this.container.bitmap != null)
            this.container.bitmap.recycle();
        if(this.container.gif != null)
            this.container.gif.recycle();
    }
}
