/*
 * Lets the user pick the city used for weather, either by turning on automatic location or by
 * choosing an entry from bundled country data. Countries from Country.getAll fill rvPick. Tapping
 * one swaps in rvPickTwo with that country's level-2 entries, while typing in the search box
 * filters the level-2 entries of every country. Choosing an entry stores its latitude and
 * longitude, zeroes the stored weather timestamp, saves the city name in English or Chinese by
 * locale, asks WeatherManager to update and closes the screen. The auto-location toggle persists
 * its state and hides the search bar and list container while on.
 */
package com.fentevia.funkeep.countrypick;

import app.data.AppSettings;
import app.findphone.WeatherManager;
import app.fragment.LocaleUtil;
import app.fragment.LogUtil;
import app.fragment.SharedPrefsUtil;
import app.util.ResourceUtils;
import com.google.gson.Gson;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.control.recycler.BluetoothDeviceDecoration;
import com.google.gson.reflect.TypeToken;
import com.hein.funtest.R;
import com.fentevia.data.bean.AddressCleanBean;
import com.fentevia.funkeep.base.BaseActivity;
import com.fentevia.funkeep.main.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
选择城市
 */
public class PickActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "PickActivity";
    private CountryPickerAdapter adapter;
    /**
     * The full country list as loaded; selectedCountries holds the same content for
     * CountryPickerAdapter, and txtList is another copy used here only for a logged count.
     */
    private ArrayList<Country> selectedCountries = new ArrayList<>();
    private ArrayList<Country> allCountries = new ArrayList<>();
    /**
     * level2List backs the second list for a tapped country, while searchList holds the level-2
     * entries of every country, flattened for the search box.
     */
    private ArrayList<Country.Level2ArrDTO> level2List = new ArrayList<>();
    private ArrayList<Country.Level2ArrDTO> searchList = new ArrayList<>();
    private ArrayList<Country> txtList = new ArrayList<>();
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_theme_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar_theme)
    Toolbar toolbar;
    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.rv_pickTwo)
    RecyclerView rvPickTwo;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tb_location)
    ToggleButton tbLocation;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.rlRy)
    RelativeLayout rlRy;
    @BindView(R.id.tvLocation)
    TextView tvLocation;


    private TwoPickerAdapter twoPickerAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pick;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The wait dialog opened here is dismissed in initView once the country data has loaded.
        showWaitDialog();
    }

    @Override
    public void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //返回键
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbarTitle.setText(R.string.select_city);
        toolbarMenu.setVisibility(View.GONE);
    }

    @Override
    public void getPermission() {

    }

    boolean autLocation = true;

    @Override
    public void initView() {
        autLocation = preferencesHelper.autoLocation;
        // The listener is attached before setChecked, so a stored true changes the button and runs
        // onCheckedChanged, which rewrites the preference and messages WeatherManager; a stored
        // false changes nothing and fires no callback.
        tbLocation.setOnCheckedChangeListener(this);
        tbLocation.setChecked(autLocation);
        if (preferencesHelper.locationCity != null && !preferencesHelper.locationCity.isEmpty()) {
            tvLocation.setText(preferencesHelper.locationCity);
        }
        // Called directly because the toggle callback only runs when the checked state actually
        // changes.
        showRy(autLocation);
        allCountries.clear();
        allCountries.addAll(Country.getAll(this, null));
        selectedCountries.clear();
        selectedCountries.addAll(allCountries);
        txtList.addAll(allCountries);
        // Flattening every country's level-2 entries lets one search match cities across all
        // countries at once.
        for (Country country : allCountries) {
            if (country.getLevel2_arr() == null || country.getLevel2_arr().size() < 0) {
                LogUtil.logError("==" + new Gson().toJson(country.getLevel2_arr()));
            }
            searchList.addAll(country.getLevel2_arr());
        }
        LogUtil.logError("===" + txtList.size());

        hideWaitDialog();
        adapter = new CountryPickerAdapter(selectedCountries);

        twoPickerAdapter = new TwoPickerAdapter(level2List);

        // Tapping a country hands its level-2 list to the outer showLevel2List, which swaps which
        // list is visible.
        adapter.setOnItemClicK(this::showLevel2List);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rvPickTwo.setLayoutManager(manager2);
        rvPick.setAdapter(adapter);
        rvPickTwo.setAdapter(twoPickerAdapter);
        rvPick.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));
        rvPickTwo.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));

        // Appends "#" as the last sidebar index.
        side.addIndex("#", side.indexes.size());
        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }

            @Override
            public void onLetterChange(String letter) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // 该字母首次出现的位置
                int position = adapter.getLetterPosition(letter);
                // Both lists are queried because either may be on screen; -1 means the letter has
                // no entry and that list is not scrolled, and offset 0 puts the match at the top.
                int positionTwo = twoPickerAdapter.getLetterPosition(letter);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
                if (positionTwo != -1) {
                    manager2.scrollToPositionWithOffset(positionTwo, 0);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query sets isOne, brings back the country list and hides the results
                // list.
                if (s.toString().isEmpty()) {
                    isOne = true;
                } else {
                    isOne = false;
                }
                rvPickTwo.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
                rvPick.setVisibility(s.toString().isEmpty() ? View.VISIBLE : View.GONE);
                ArrayList<Country.Level2ArrDTO> list = new ArrayList<>();
                for (Country.Level2ArrDTO country : searchList) {
                    // English names match case-insensitively through Locale.ROOT lower-casing,
                    // Chinese names by plain substring; for example "bei" matches "Beijing". An
                    // empty query matches every entry, though the results list is hidden then.
                    if (country.getEng().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT)) ||
                            country.getChn().contains(s.toString())) {
                        list.add(country);
                    }
                }
                // Posting defers the adapter swap to a later main-thread message, after this
                // text-change callback has returned.
                new Handler(Looper.getMainLooper()).post(
                        () -> {
                            showLevel2List(list);
                        }
                );
            }

            // Unlike the outer method, this one leaves visibility and isOne alone, builds the
            // adapter on the filtered list itself and wires clicks to the inner selectLevel2Item.
            private void showLevel2List(ArrayList<Country.Level2ArrDTO> list) {
                level2List.clear();
                level2List.addAll(list);
                twoPickerAdapter = new TwoPickerAdapter(list);
                rvPickTwo.setAdapter(twoPickerAdapter);
                twoPickerAdapter.notifyDataSetChanged();
                twoPickerAdapter.setOnItemClicK(
                        this::selectLevel2Item
                );
            }

            // Same steps as the outer selectLevel2Item, except the coordinates go to
            // preferencesHelper.setLocation instead of AppSettings.
            private void selectLevel2Item(Country.Level2ArrDTO txt) {
                String[] strings = {String.valueOf(txt.getLat()), String.valueOf(txt.getLon())};
                preferencesHelper.setLocation(strings);
                SharedPreferences.Editor editor =
                        App.instance.getSharedPreferences("SDK_user", 0).edit();
                editor.putLong("weather_timestamp", 0);
                // commit writes synchronously, so the zeroed timestamp is stored before
                // updateWeather runs.
                editor.commit();
                // The English name is used unless getLanguage2 returns "zh" or "CN"; the chosen
                // name goes to the label, the in-memory helper and the location_city preference.
                if (!LocaleUtil.getLanguage2().equals("zh") && !LocaleUtil.getLanguage2().equals("CN")) {
                    tvLocation.setText(txt.getEng());
                    preferencesHelper.locationCity = txt.getEng();
                    SharedPrefsUtil.putString(App.instance, "location_city",
                            txt.getEng());
                } else {
                    tvLocation.setText(txt.getChn());
                    preferencesHelper.locationCity = txt.getChn();
                    SharedPrefsUtil.putString(App.instance, "location_city",
                            txt.getChn());
                }
                WeatherManager.getInstance().updateWeather();
                finish();
            }


        });
    }


    @Override
    public void initEvent() {

    }


    /**
     * Reads the cleanList.txt asset, joins its lines without separators and parses the text as a
     * JSON array of AddressCleanBean; on an IOException the trace is printed and an empty list is
     * returned.
     */
    public ArrayList<AddressCleanBean> getList() {
        ArrayList<AddressCleanBean> arrayList = new ArrayList<>();
        AssetManager assetManager = getResources().getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("cleanList.txt")));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while (true) {
                line = bf.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            bf.close();
            Type type = new TypeToken<List<AddressCleanBean>>() {
            }.getType();
            arrayList.addAll(new Gson().fromJson(sb.toString(), type));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    boolean isOne = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.tb_location) {
            // Persists the toggle both in memory and under aut_location before updating
            // visibility.
            preferencesHelper.autoLocation = isChecked;
            SharedPrefsUtil.putBoolean(App.instance, "aut_location", isChecked);
            showRy(isChecked);
            // Only switching auto-location on sends message 4 to WeatherManager's handler;
            // switching it off sends nothing.
            if (isChecked)
                WeatherManager.getInstance().handler.sendEmptyMessage(4);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }
        // The home arrow closes the screen, and every item still falls through to super.
        return super.onOptionsItemSelected(item);
    }

    /**
     * true hides both the search bar and the list container, false shows them.
     */
    public void showRy(boolean showRye) {
        if (showRye) {
            rlSearch.setVisibility(View.GONE);
            rlRy.setVisibility(View.GONE);
        } else {
            rlSearch.setVisibility(View.VISIBLE);
            rlRy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the chosen entry's latitude and longitude as strings in AppSettings, then does the
     * same preference, label and weather steps as the search path before finishing.
     */
    void selectLevel2Item(Country.Level2ArrDTO txt) {
        String[] strings = {String.valueOf(txt.getLat()), String.valueOf(txt.getLon())};
        AppSettings.getInstance().setLocation(strings);

        SharedPreferences.Editor editor =
                App.instance.getSharedPreferences("SDK_user", 0).edit();
        editor.putLong("weather_timestamp", 0);
        editor.commit();
        if (!LocaleUtil.getLanguage2().equals("zh") && !LocaleUtil.getLanguage2().equals("CN")) {
            tvLocation.setText(txt.getEng());
            preferencesHelper.locationCity = txt.getEng();
            SharedPrefsUtil.putString(App.instance, "location_city",
                    txt.getEng());
        } else {
            tvLocation.setText(txt.getChn());
            preferencesHelper.locationCity = txt.getChn();
            SharedPrefsUtil.putString(App.instance, "location_city",
                    txt.getChn());
        }
        WeatherManager.getInstance().updateWeather();
        finish();
    }

    void showLevel2List(List list) {

        isOne = true;
        rvPick.setVisibility(View.GONE);
        rvPickTwo.setVisibility(View.VISIBLE);
        level2List.clear();
        level2List.addAll(list);
        // A fresh adapter over the shared level2List is set on each call, so the click listener is
        // reattached after it.
        twoPickerAdapter = new TwoPickerAdapter(level2List);
        rvPickTwo.setAdapter(twoPickerAdapter);
        twoPickerAdapter.notifyDataSetChanged();
        twoPickerAdapter.setOnItemClicK(
                this::selectLevel2Item
        );
    }

}
