/*
 * Parses the jsontwo.txt asset with Gson into Country objects and caches the result in a static
 * list. Each country holds a nested list of Level2ArrDTO entries with names and coordinates.
 * getAll loads the list once, and later calls return the same list until destroy clears it. Both
 * classes build a pinyin key on first use from the Chinese or English name, chosen by
 * LocaleUtil.isChinese, and keep it afterwards.
 */
package com.fentevia.funkeep.countrypick;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import app.fragment.LocaleUtil;

public class Country implements Serializable, PyEntity {

    private static final String        TAG       = Country.class.getSimpleName();
    /**
     * Shared by all callers. Null means not yet loaded; a non-null list is returned unchanged,
     * even when it is empty.
     */
    private static       ArrayList<Country> countries = null;

    /**
     * Filled by getPinyin on first call and not recomputed if the locale changes later.
     */
    public  String pinyin;
    public  int    flag;
    private String country_chn;
    private String country_eng;
    private List<Level2ArrDTO> level2_arr;

    public Country(String country_eng, String country_chn, List<Level2ArrDTO> level2_arr) {
        this.country_eng = country_eng;
        this.country_chn = country_chn;
        this.level2_arr = level2_arr;
    }

    /**
     * Returns zh when the configuration's country is CN, ignoring case, and en otherwise.
     */
    private static String getKey(Context context) {
        return "CN".equalsIgnoreCase(context
                .getResources().getConfiguration().locale.getCountry()) ?
                "zh" : "en";
    }

    public static ArrayList<Country> getAll(@NonNull Context context,
                                            @Nullable ExceptionCallback callback) {

        if (countries != null) {                          //已加载过;
            return countries;
        }
        // The cache is assigned before reading. After an IOException the empty list stays cached,
        // and later calls return it without retrying until destroy is called.
        countries = new ArrayList<>();        //否则,读取文件并解析返回
        try {
            StringBuilder result = new StringBuilder();
            //从assets 文件夹中获取文件并读取数据
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("jsontwo.txt"));
            BufferedReader bufReader = new BufferedReader(inputReader);

            String line = "";
            // Lines are joined without newline characters before parsing.
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            bufReader.close();
            Gson parse = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Country> type at runtime, so
            // Gson builds Country elements rather than maps.
            Type type = new com.google.gson.reflect.TypeToken<List<Country>>() {}
                    .getType();
            List<Country> infoList = parse.fromJson(result.toString(), type);

            countries.addAll(infoList);
            Log.i(TAG, countries.toString());
        } catch (IOException e) {
            // Only IOException reaches the callback; onJSONException is not called here. The stack
            // trace is printed whether or not a callback was given.
            if (callback != null) {
                callback.onIOException(e);
            }
            e.printStackTrace();
        }
        return countries;
    }

    @Override
    public String toString() {
        return "Country{" +
                "pinyin='" + pinyin + '\'' +
                ", country_eng='" + country_eng + '\'' +
                ", country_chn='" + country_chn + '\'' +
                ", level2_arr=" + level2_arr +
                '}';
    }

    /**
     * Clears the cache so that the next getAll rereads and reparses the asset.
     */
    public static void destroy() {
        countries = null;
    }

    public String getCountry_chn() {
        return country_chn;
    }

    public String getCountry_eng() {
        return country_eng;
    }

    public List<Level2ArrDTO> getLevel2_arr() {
        return level2_arr;
    }

    /**
     * Picks country_chn or country_eng by the locale at first call, passes it to
     * PinyinUtil.getPingYin and caches the result in pinyin.
     */
    @Override
    @NonNull
    public String getPinyin() {
        if (pinyin == null) {
            if (LocaleUtil.isChinese()) {
                pinyin = PinyinUtil.getPingYin(country_chn);
            } else {
                pinyin = PinyinUtil.getPingYin(country_eng);
            }
        }
        return pinyin;
    }

    public void setCountry_chn(String country_chn) {
        this.country_chn = country_chn;
    }

    public void setCountry_eng(String country_eng) {
        this.country_eng = country_eng;
    }

    public void setLevel2_arr(List<Level2ArrDTO> level2_arr) {
        this.level2_arr = level2_arr;
    }

    /**
     * Second-level entry of a country, with Chinese and English names and longitude and latitude
     * held as strings.
     */
    public static class Level2ArrDTO implements Serializable, PyEntity {
        public  String pinyin;

        private String chn;
        private String eng;
        private String lon;
        private String lat;

        public Level2ArrDTO(String chn, String eng, String lon, String lat) {
            this.chn = chn;
            this.eng = eng;
            this.lon = lon;
            this.lat = lat;
        }

        public String getChn() {
            return chn;
        }

        public String getEng() {
            return eng;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        /**
         * Uses the same first-call caching as Country.getPinyin, based on chn or eng.
         */
        @NonNull
        @Override
        public String getPinyin() {
            if (pinyin == null) {
                if (LocaleUtil.isChinese()) {
                    pinyin = PinyinUtil.getPingYin(chn);
                } else {
                    pinyin = PinyinUtil.getPingYin(eng);
                }
            }
            return pinyin;
        }

        public void setChn(String chn) {
            this.chn = chn;
        }

        public void setEng(String eng) {
            this.eng = eng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        @Override
        public String toString() {
            return "Level2ArrDTO{" +
                    "chn='" + chn + '\'' +
                    ", eng='" + eng + '\'' +
                    ", lon='" + lon + '\'' +
                    ", lat='" + lat + '\'' +
                    '}';
        }
    }
}
