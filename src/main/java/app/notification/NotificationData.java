/*
 * Serializable record of one posted notification: its text lines, source package, ticker, group
 * key, tag, post time, message id and action list.
 */
package app.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 将通知的信息封装到实体类
 */
public final class NotificationData implements Serializable{
    public String[] mTextList; // 文本信息
    public String mPackageName; // 包名
    public String mTickerText; // 通知的提示文字
    public String mGroupKey; // 分组的 Key
    public String mTag; // Tag
    public long mWhen; // 通知的时间
    public int mMsgId; // 消息的 Id

    public ArrayList mActionsList; // 消息里面函数的集合列表

    @Override
    public final String toString() {
        // Arrays.toString prints each text line, and a null mTextList prints as "null".
        return "NotificationData [mTextList=" + Arrays.toString(mTextList) + ", mPackageName=" +
                mPackageName + ", mTickerText=" + mTickerText + ", mGroupKey=" + mGroupKey +
                ", mAppID=null, mTag=" + mTag + ", mWhen=" + mWhen + ", mMsgId=" + mMsgId +
                ", mActionsList=" + mActionsList + "]";
    }
}
