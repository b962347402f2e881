/*
 * Shows dial items in a three-column grid, with a progress dialog that calls on the presenter
 * field. initEvent asks the presenter to load data, which arrives later through showDials.
 * showProgress, setProgressTitle and dismissProgress all share the single progressDialog field.
 * The presenter is dereferenced without a null check in initEvent and onResume, so it must be
 * assigned before those run.
 */
package com.fentevia.funkeep.function.bribevia;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.BribeViaAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.ItemBribeVia;
import com.fentevia.funkeep.view.DialogProgress;
import com.fentevia.funkeep.view.LoadingView;

import java.util.ArrayList;

import app.ui.bribevia.CallbackHandler;

import com.google.gson.Gson;

import app.util.ResourceUtils;

import app.util.log.LogHelper;

import app.bribevia.BribeViaCallback;
import app.bribevia.BribeViaCancelListener;
import app.bribevia.BribeViaContractHolder;

public class BribeViaFragment extends BaseFragment implements BribeViaContractHolder {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rv_more_dial)
    RecyclerView rvDial;
    @BindView(R.id.loading_moredia)
    LoadingView loadingMoredia;

    public BribeViaCallback presenter;
    public BribeViaAdapter adapter;
    /**
     * Holds the list last passed to showDials, and is null until then.
     */
    public ArrayList<ItemBribeVia> dials;

    /**
     * Null until the first showProgress. After that it is reused while showing and replaced once
     * dismissed.
     */
    public DialogProgress progressDialog = null;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_more_dial;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The value is read but not stored, so param1 has no effect here.
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        // The adapter starts empty and is not attached to the grid until showDials runs.
        rvDial.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BribeViaAdapter(activity, new ArrayList<>());
        // Item taps go to a CallbackHandler that holds this fragment.
        adapter.dialListener = new CallbackHandler(2, this);
        loadingMoredia.setBg(R.color.mn_colorDialogViewBg);
    }

    @Override
    public void initEvent() {
        presenter.onLoadData();
    }

    public void showDials(ArrayList<ItemBribeVia> dials) {
        // The whole list is serialised with Gson only so it can be logged.
        LogHelper.log("dials==" + new Gson().toJson(dials));
        this.dials = dials;
        adapter.setData(dials);
        // setAdapter runs on every call, so each new list also re-attaches the adapter.
        rvDial.setAdapter(adapter);
    }

    public void dismissProgress() {
        Dialog dialProgress = this.progressDialog;
        // The null and isShowing checks make a call with no dialog, or a second call, do nothing.
        if (dialProgress != null && dialProgress.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setProgressTitle(String title) {
        Dialog dialProgress = this.progressDialog;
        // A title is applied only while a dialog is showing. Otherwise it is dropped, and the next
        // showProgress starts its dialog with the contacts_importing title.
        if (dialProgress != null && dialProgress.isShowing()) {
            Log.e("TAG", "setProgressTitle--" + title);
            this.progressDialog.title = title;
            TextView tv = this.progressDialog.titleView;
            if (tv != null)
                tv.setText(title);
        }
    }

    public void showProgress(int progress, String text) {
        LogHelper.log("progress++" + progress);

        Dialog dialProgress = this.progressDialog;
        // A dialog is built only when none exists or the old one has stopped showing. For example,
        // showProgress(10, a) then showProgress(40, b) creates one dialog and moves its bar from
        // 10 to 40.
        if (dialProgress == null || !dialProgress.isShowing()) {
            this.progressDialog = new DialogProgress(activity);
            DialogProgress dprogress = this.progressDialog;
            dprogress.cancelable = false;
            dprogress.title = ResourceUtils.getString(R.string.contacts_importing);
            TextView tv = dprogress.titleView;
            if (tv != null)
                tv.setText(dprogress.title);
            // The cancel listener is given this fragment, so a cancel reaches back into it.
            this.progressDialog.setOnCancelListener(new BribeViaCancelListener(this));
            this.progressDialog.show();
        }

        // The field is re-read after the branch so both paths update the dialog that is current
        // now.
        DialogProgress dprogress = this.progressDialog;
        dprogress.progressText.setText(text);
        dprogress.progressBar.setProgress(progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is dismissed first, then any dialog still showing is closed.
        if (this.presenter != null) {
            this.presenter.dismiss();
        }
        this.dismissProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    @Override
    public void setPresenter(BribeViaCallback param) {
        throw null;
    }


}
