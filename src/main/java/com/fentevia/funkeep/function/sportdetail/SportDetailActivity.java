/*
 * Shows the detail screen for one sport record. initToolbar titles the toolbar from a string array
 * indexed by the "SportType" extra. initView adds one SportDetailFragment to the stencil container
 * and pairs it with a SportDetailPresenter built from the "SportId" extra, whose constructor
 * stores the presenter in the fragment's presenter field.
 */
package com.fentevia.funkeep.function.sportdetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.fragment.FragmentUtil;
import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseActivity;

//運動詳細
public class SportDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_theme)
    Toolbar  toolbar ;
    @BindView(R.id.toolbar_theme_title)
    TextView toolbarTitle;


    public SportDetailFragment fragment ;

    @Override
    public void getPermission() {

    }

    @Override
    public int getContentViewResId(){
        return R.layout.activity_stencil ;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        // An empty toolbar title means only the separate toolbarTitle TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);

        //依運動類型顯示標題
        int type = getIntent().getIntExtra("SportType", 0);
        // Type 0, which is also the default when the extra is absent, falls back to arr[1], as
        // does any index outside the array. So arr[0] is never shown and the array needs at least
        // two entries; with five entries, type 3 shows arr[3] and type 7 shows arr[1].
        String[] arr = ResourceUtils.getStringArray(R.array.sport_toolbar_arr);

        // 如果 type 超出 arr 範圍，改用 arr[1]
        if (type > 0 && type < arr.length) {
            toolbarTitle.setText(arr[type]);
        }else {
            toolbarTitle.setText(arr[1]);
        }
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // 取得 Sport 的 id
        long sportId = getIntent().getLongExtra("SportId", 0);

        // 建立 SportDetailFragment
        if (fragment == null) {
            // Created only while the field is null, so a repeated initView does not add a second
            // fragment.
            fragment = new SportDetailFragment();
            Bundle args = new Bundle();
            args.putString("param1", "");
            fragment.setArguments(args);
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_activity_stencil);
        }
        // Not kept here, since the constructor links it into the fragment; a missing SportId
        // leaves sportId at 0.
        new SportDetailPresenter(fragment, sportId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //返回
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
