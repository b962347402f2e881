/*
 * Shows twelve selectable portrait images, six female then six male, each paired with a marker
 * image. A click on a portrait sets the selected marker on its pair and the unselected marker on
 * all the others. It then passes the matching mipmap id to the presenter through onValueChanged.
 * The presenter is asked to load data when events are set up and is notified on every resume.
 */
package com.fentevia.funkeep.function.portrait;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;

import app.listener.IntListener;
import app.listener.IntListenerSet;

import java.util.List;

/**
 * Fragment for picking a portrait.
 */
public class PortraitFragment extends BaseFragment implements IntListenerSet {
    @BindView(R.id.img_portrait_save)
    ImageView imgPortrait;

    /**
     * Must be non-null before initEvent and onResume run, since both call it directly.
     */
    public IntListener presenter;

    /**
     * The order must match imgOptionalList and portraitResIds, because index i in all three refers
     * to the same portrait.
     */
    @BindViews(value = {
            R.id.img_portrait_female1,
            R.id.img_portrait_female2,
            R.id.img_portrait_female3,
            R.id.img_portrait_female4,
            R.id.img_portrait_female5,
            R.id.img_portrait_female6,
            R.id.img_portrait_male1,
            R.id.img_portrait_male2,
            R.id.img_portrait_male3,
            R.id.img_portrait_male4,
            R.id.img_portrait_male5,
            R.id.img_portrait_male6,
    })
    List<ImageView> imgPortraitList;

    @BindViews(value = {
            R.id.img_portrait_optional_female1,
            R.id.img_portrait_optional_female2,
            R.id.img_portrait_optional_female3,
            R.id.img_portrait_optional_female4,
            R.id.img_portrait_optional_female5,
            R.id.img_portrait_optional_female6,
            R.id.img_portrait_optional_male1,
            R.id.img_portrait_optional_male2,
            R.id.img_portrait_optional_male3,
            R.id.img_portrait_optional_male4,
            R.id.img_portrait_optional_male5,
            R.id.img_portrait_optional_male6,
    })
    List<ImageView> imgOptionalList;

    /**
     * Indexed in step with imgPortraitList; for example, index 7 is the second male portrait.
     */
    public final int[] portraitResIds = {
            R.mipmap.portrait_female1,
            R.mipmap.portrait_female2,
            R.mipmap.portrait_female3,
            R.mipmap.portrait_female4,
            R.mipmap.portrait_female5,
            R.mipmap.portrait_female6,
            R.mipmap.portrait_male1,
            R.mipmap.portrait_male2,
            R.mipmap.portrait_male3,
            R.mipmap.portrait_male4,
            R.mipmap.portrait_male5,
            R.mipmap.portrait_male6,
    };

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_portrait;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    @OnClick(value = {
            R.id.img_portrait_female1,
            R.id.img_portrait_female2,
            R.id.img_portrait_female3,
            R.id.img_portrait_female4,
            R.id.img_portrait_female5,
            R.id.img_portrait_female6,
            R.id.img_portrait_male1,
            R.id.img_portrait_male2,
            R.id.img_portrait_male3,
            R.id.img_portrait_male4,
            R.id.img_portrait_male5,
            R.id.img_portrait_male6,
    })
    public void onViewClick(View view) {
        // Matches on view id. Clicking img_portrait_male2 gives a match at i = 7, so
        // optional_male2 gets the selected marker, portrait_male2 goes to the presenter and the
        // other eleven are unselected. A view that matches no entry unselects all twelve and sends
        // nothing.
        for (int i = 0; i < imgOptionalList.size(); i++) {
            if (view.getId() == imgPortraitList.get(i).getId()) {
                imgOptionalList.get(i).setImageResource(R.mipmap.portrait_selected);
                presenter.onValueChanged(portraitResIds[i]);
            } else {
                imgOptionalList.get(i).setImageResource(R.mipmap.portrait_unselected);
            }
        }
    }

    @Override
    public final void setPresenter(IntListener obj) {
        throw null;
    }
}
