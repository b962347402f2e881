/*
 * Constructing the search creates an hx from the context and discards it; a SearchException is
 * printed and rethrown, while any other failure is only printed.
 */
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.col.offline.hx;

import search.SearchException;

/**
 * 天气查询。
 */
public class WeatherSearch {
    public WeatherSearch(Context paramContext) throws SearchException {
    	try {
    		new hx(paramContext);		
    	} catch (Exception e) {
    		e.printStackTrace();
			if (e instanceof SearchException) {
				throw (SearchException) e;
			}
		}
    }
}
