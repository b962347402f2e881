/*
 * Defines the contract between the code image screen and its presenter. The view shows a code
 * image and its cropped dial preview, shows a progress dialog with percentage text, and can close
 * itself. The presenter crops and records the chosen image, sends it to the band as a dial,
 * deletes a stored code by index and gives the dial size the view should crop to.
 */
package com.fentevia.funkeep.function.qrcode;

import android.graphics.Bitmap;

import com.fentevia.funkeep.inteface.IPresenter;
import com.fentevia.funkeep.inteface.IView;

/**
 * 说明：二维码显示和传送界面的协议接口
 */

public interface QRCodeContract {
    interface View extends IView<Presenter> {

        /**
         * 显示二维码图片
         *
         * @param bitmap 二维码图片
         */
        void showQRImage(Bitmap bitmap);

        /**
         * 二维码图片裁剪后显示
         *
         * @param bitmap
         */
        void showImageDial(Bitmap bitmap);

        /**
         * 展示进度条
         *
         * @param progress 进度
         */
        public void showProgressDialog(int progress, String text);


        public void showQRCodeStata(boolean isAdd);

        /**
         * 撤销进度条
         */
        public void dismissProgressDialog();

        /**
         * 关闭当前界面
         */
        public void finish();
    }

    /**
     * The presenter in this package sends the file given to saveDial on a worker thread and
     * reports the outcome through the view's progress and finish calls, not through the return
     * value.
     */
    interface Presenter extends IPresenter {
        /**
         * 保存表盘图片并传送到手环
         */
        public boolean saveDial(String image);

        /**
         * 裁剪图片
         *
         * @param imagePath 二维码图片的路径
         */
        public void cutPhotoResult(String imagePath);


        /**
         * 重制二维码图片
         */
        public void dialRestImage();

        /**
         * 删除二维码图片
         */
        public void deleteCode(int index);

        /**
         * 注销控制器，通常在所有ui元件都被销毁后调用
         */
        void detachView();

        /**
         * 获取圆形表盘的宽度
         *
         * @return
         */
        public int getDialWidth();


        /**
         * 获取表盘的高度
         *
         * @return
         */
        public int getDialHeight();
    }
}
