/*
 * Loads a portrait bitmap and shows it, rounded, in the fragment's imgPortrait. onValueChanged
 * decodes a resource id, and onLoadData decodes the file path stored in the app settings. The
 * constructor links presenter and fragment both ways, and the view field is cast back to
 * PortraitFragment whenever an image is shown. When the decoded image or the stored path fails
 * ChannelUtil.isInvalid, the call returns without touching the view.
 */
package com.fentevia.funkeep.function.portrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.data.AppSettings;
import app.listener.IntListener;
import app.listener.IntListenerSet;
import app.util.ResourceUtils;
import app.fragment.BitmapUtil;
import app.fragment.ChannelUtil;

import java.lang.ref.WeakReference;

public final class PortraitPresenter implements IntListener {

    public final IntListenerSet view;
    public final AppSettings appConfig;
    /**
     * Weakly holds the decoded bitmap from the last successful onValueChanged, before rounding, so
     * it does not keep that bitmap alive on its own.
     */
    public WeakReference<Bitmap> bitmapRef = null;
    public int resourceId = 0;

    public PortraitPresenter(PortraitFragment portraitFragment) {
        this.view = portraitFragment;
        portraitFragment.presenter = this;
        this.appConfig = AppSettings.getInstance();
    }

    @Override
    public void onVisibleChange() {

    }

    @Override
    public void onValueChanged(int resourceId) {
        // Stored before decoding, so it records the latest requested id even when decoding fails
        // and nothing is shown.
        this.resourceId = resourceId;

        Bitmap imgBgBmp = BitmapFactory.decodeResource(ResourceUtils.getResources(), resourceId);
        if (ChannelUtil.isInvalid(imgBgBmp)) {
            return;
        }
        bitmapRef = new WeakReference<>(imgBgBmp);
        // The rounded bitmap is a separate object from the one held by bitmapRef, and only the
        // rounded one reaches the view.
        imgBgBmp = BitmapUtil.toRoundBitmap(imgBgBmp);

        PortraitFragment fragment = (PortraitFragment) view;
        fragment.imgPortrait.setImageBitmap(imgBgBmp);
    }

    @Override
    public void onLoadData() {
        //如果配置文件中存在用户默认头像则加载用户默认头像
        String userPortraitPath = appConfig.userPortraitPath;
        if (ChannelUtil.isInvalid(userPortraitPath)) {
            return;
        }

        // Decodes from the stored path on the calling thread.
        Bitmap bitmap = BitmapFactory.decodeFile(userPortraitPath);
        if (ChannelUtil.isInvalid(bitmap)) {
            return;
        }
        bitmap = BitmapUtil.toRoundBitmap(bitmap);

        PortraitFragment fragment = (PortraitFragment) view;
        fragment.imgPortrait.setImageBitmap(bitmap);
    }

}
