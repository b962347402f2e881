/*
 * Builds an hl delegate from a Context. A SearchException from that step is rethrown as is; any
 * other exception is printed and wrapped in a RuntimeException.
 */
package com.amap.api.services.cloud;

import android.content.Context;

import com.amap.api.col.offline.hl;

import errors.SearchException;

/**
 *  云数据搜索类。
 */

public class CloudSearch {
	public hl delegate;

	public CloudSearch(Context context) throws SearchException {
		if (this.delegate == null) {
			try {
				this.delegate = new hl(context);
			} catch (Exception e) {
				e.printStackTrace();
				if (e instanceof SearchException) {
					throw (SearchException) e;
				}
				throw new RuntimeException(e);
			}
		}
	}
}
