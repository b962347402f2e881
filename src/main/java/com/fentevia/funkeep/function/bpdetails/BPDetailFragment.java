/*
 * Shows one day's pressure readings: two semicircle gauges, a time label, a list with a header
 * row, day arrows and a measure button. Arrow and measure clicks go to the presenter, which
 * BPDetailPresenterImpl's constructor assigns. Starting a measurement posts an event, asks the
 * presenter to send the device command and runs a MeasureTask thread holding this fragment.
 * MeasureHandler then ends the measurement when it handles message 0. Pausing sets paused and
 * drops any queued handler messages.
 */
package com.fentevia.funkeep.function.bpdetails;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.progress.ToastHelper;
import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.circleprogress.SemiCircleProgress;
import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DetailsBPAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventFrontSynch;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.bpdetail.BPDetailView;
import app.bpdetail.MeasureTask;

public class BPDetailFragment extends BaseFragment implements BPDetailView{

    @BindView(R.id.tv_date_content)
    TextView tvDate;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;

    @BindView(R.id.progress_bp_low)
    SemiCircleProgress progressBPLow;
    @BindView(R.id.progress_bp_height)
    SemiCircleProgress progressBPHeight;
    @BindView(R.id.tv_detail_bp_time)
    TextView tvTime;
    @BindView(R.id.tv_detail_bp_measure)
    TextView btMeasure;
    @BindView(R.id.view_details_bp_not_data)
    LinearLayout viewNotData;

    @BindView(R.id.rv_details_bp)
    RecyclerView rvBPValue;

    public DetailsBPAdapter adapter;
    public BPDetailContract.Presenter presenter;

    public int measureProgress = 61;
    public boolean paused = false;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * fragment, which is the activity's initView.
     */
    public final MeasureHandler handler = new MeasureHandler();

    @SuppressLint("HandlerLeak")
    public final class MeasureHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 ends a measurement; other codes reach only super. onLoadData resets
                // the day to today, so the screen jumps back to today even if another day was
                // open.
                case 0:
                    btMeasure.setText(ResourceUtils.getString(R.string.detail_measure));
                    ToastHelper.showToast(activity, getString(R.string.measure_finsh));

                    presenter.onLoadData();
                    break;
            }
            super.handleMessage(msg);
        }
    }
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_bp_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");

        }
    }


    @Override
    public void initView(View root) {
        rvBPValue.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DetailsBPAdapter(activity, new ArrayList<>());
        rvBPValue.setAdapter(adapter);
        rvBPValue.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));

        View headView = ResourceUtils.inflate(R.layout.item_details_data_head);
        TextView tvHead = headView.findViewById(R.id.tv_detail_bp_item_text);
        tvHead.setText(R.string.detail_head_bp);
        adapter.addHeaderView(headView);
    }

    @Override
    public void initEvent() {
        // First load, for today, once events are set up; the presenter must already be assigned by
        // then.
        presenter.onLoadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({ R.id.img_date_previous,R.id.img_date_next,R.id.tv_detail_bp_measure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_date_next:
                presenter.setDateNext();
                break;
            case R.id.img_date_previous:
                presenter.setDatePrevious();
                break;
            case R.id.tv_detail_bp_measure:
                // Without a connection only a toast is shown; the label, flags and thread are left
                // untouched.
                if (!WeatherUtils.isBluetoothConnected()){
                    String device = ResourceUtils.getString(R.string.device_not_connect);
                    ToastHelper.showToast(activity, device);
                    return;
                }
                btMeasure.setText(ResourceUtils.getString(R.string.measuring));
                EventFrontSynch eventFrontSynch = new EventFrontSynch(63);
                EventBus.getDefault().post(eventFrontSynch);
                presenter.measure();
                // Reset before the thread starts, so each run begins at 61 and not paused,
                // whatever an earlier run left behind.
                measureProgress = 61;
                paused = false;
                new Thread(new MeasureTask(this)).start();
                String lookDevice = ResourceUtils.getString(R.string.detail_detection_point);
                ToastHelper.showToast(activity, lookDevice);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(BPDetailContract.Presenter event) {
        // throw null raises a NullPointerException; the presenter arrives through
        // BPDetailPresenterImpl's constructor instead.
        throw null;
    }
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Passing null removes every pending message and callback, so a message 0 queued while
        // paused is lost and neither the button label nor the data is updated.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shown presenter does nothing here, so data is not reloaded on resume.
        presenter.onVisibleChange();

    }

}
