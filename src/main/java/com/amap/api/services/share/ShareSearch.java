package com.amap.api.services.share;

import android.content.Context;

import com.amap.api.col.offline.hw;

/**
 * 分享搜索。
 */
public class ShareSearch {

    public hw a;

    /**
     * 分享搜索构造函数。
     *
     * @param context 上下文对象。
     * @throws search.SearchException 内部创建失败且异常为该类型时抛出。
     */
    public ShareSearch(Context context) throws search.SearchException {
        if (a == null) {
            try {
                a = new hw(context);
            } catch (Exception e) {
                e.printStackTrace();
                // A SearchException from creating the delegate propagates as is. Any other failure
                // is printed and rethrown unchecked, so construction never succeeds with a null
                // field.
                if (e instanceof search.SearchException) {
                    throw (search.SearchException) e;
                }
                throw new IllegalStateException(e);
            }
        }
    }

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

    }

}
