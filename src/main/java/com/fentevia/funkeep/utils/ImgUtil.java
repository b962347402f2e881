/*
 * Loads images into ImageViews with Glide, using bundled images as the placeholder and error image
 * and turning off the load animation.
 */
package com.fentevia.funkeep.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentevia.funkeep.R;
import com.tool.library.TLog;

/**
 * 图片加载
 */
public class ImgUtil {
    public static void codeImage(ImageView iv, Object path) {
        // A null path becomes an empty string before logging and loading, and path may be any
        // model that Glide's load accepts.
        if (path == null) {
            path = "";
        }
        TLog.error("url=" + path);
        Glide.with(iv.getContext())
                .load(path)
                .placeholder(R.mipmap.qr_code_default)
                .error(R.mipmap.qr_code_default)
                .dontAnimate()
                .into(iv);
    }


    public static void startImage(ImageView iv) {
        Glide.with(iv.getContext())
                .load(R.mipmap.start_icon)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .into(iv);
    }

}
