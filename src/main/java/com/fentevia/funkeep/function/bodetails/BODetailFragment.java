/*
 * Shows one day of blood-oxygen readings: a date line, a semicircle gauge with the latest value
 * and its time, and a list with a header row. The date arrows and the measure button all route
 * through onViewClick to the presenter field. That field must be set by BODetailPresenterImpl's
 * constructor before initEvent and onResume call into it. A measurement runs a CountdownTask
 * thread over measureCountdown and paused. The handler's message 0 restores the button label and
 * reloads today's data.
 */
package com.fentevia.funkeep.function.bodetails;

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

import app.util.ResourceUtils;
import app.util.WeatherUtils;

import com.control.circleprogress.SemiCircleProgress;
import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.DetailsBOAdapter;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.bean.EventFrontSynch;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.oxygen.CountdownTask;
import app.oxygen.OxygenPresenter;
import app.oxygen.OxygenView;

import app.progress.ToastHelper;

/**
 * 血氧详情
 */
public class BODetailFragment extends BaseFragment implements OxygenPresenter {

    @BindView(R.id.tv_date_content)
    TextView tvDateContent;
    @BindView(R.id.img_date_previous)
    ImageView imgDatePrevious;
    @BindView(R.id.img_date_next)
    ImageView imgDateNext;
    @BindView(R.id.progress_bo_value)
    SemiCircleProgress progressView;
    @BindView(R.id.tv_detail_bo_time)
    TextView tvTime;
    @BindView(R.id.tv_detail_bo_measure)
    TextView btMeasure;
    @BindView(R.id.view_details_bo_not_data)
    LinearLayout viewNotData;
    @BindView(R.id.rv_details_bo)
    RecyclerView rvBOValue;

    /**
     * Null until BODetailPresenterImpl's constructor assigns it, so the presenter must exist
     * before initEvent runs.
     */
    public OxygenView presenter;
    public DetailsBOAdapter adapter;
    /**
     * Countdown state shared with the CountdownTask thread; onResume treats a value of zero or
     * less as a finished measurement, and each measure tap resets it to 61.
     */
    public int measureCountdown = 61;
    /**
     * Set by onPause and cleared by onResume or a new measurement, so onResume acts only after a
     * real pause.
     */
    public boolean paused = false;
    private Thread countdownThread;

    public BODetailFragment() {
    }

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_bo_detail;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
        }

    }


    @Override
    public void initView(View inflate) {
        // The adapter starts empty; the presenter later replaces its data through setData.
        rvBOValue.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DetailsBOAdapter(activity, new ArrayList<>());
        rvBOValue.setAdapter(adapter);
        rvBOValue.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorDivider)));

        // head
        View headView = ResourceUtils.inflateLayout(R.layout.item_details_data_head);
        TextView headText = headView.findViewById(R.id.tv_detail_bp_item_text);
        headText.setText(R.string.detail_head_bo);
        adapter.addHeaderView(headView);
    }

    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }




    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        // Clearing every pending message also drops a finish message (what == 0) that arrives
        // while paused; onResume makes up for this by checking measureCountdown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The measuring label marks a measurement in progress. If the count has already reached
        // zero, the finish message is posted directly. Otherwise the countdown thread is
        // restarted, unless the old one is still alive.
        if (paused && btMeasure.getText().toString().equals(ResourceUtils.getString(R.string.measuring))) {
            paused = false;
            if (measureCountdown <= 0) {
                handler.sendEmptyMessage(0);
            } else if (countdownThread == null || !countdownThread.isAlive()) {
                countdownThread = new Thread(new CountdownTask(this));
                countdownThread.start();
            }
        }
        // Runs on every resume, whether or not a measurement was active.
        presenter.onVisibleChange();
    }

    @OnClick({R.id.img_date_previous, R.id.img_date_next, R.id.tv_detail_bo_measure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The previous arrow calls hideProgress, which in the presenter moves currentDate back
            // one day and reloads.
            case R.id.img_date_previous: {
                presenter.hideProgress();
                break;
            }
            // The next arrow calls showError, which moves forward one day unless the shown day is
            // already today.
            case R.id.img_date_next: {
                presenter.showError();
                break;
            }
            case R.id.tv_detail_bo_measure: {


                // A measurement needs a connected device, and taps are ignored while a countdown
                // thread is still alive.
                if (!WeatherUtils.isBluetoothConnected()) {
                    String string = ResourceUtils.getString(R.string.device_not_connect);
                    ToastHelper.showToast(activity, string);
                    return;
                }
                if (countdownThread != null && countdownThread.isAlive()) {
                    return;
                }
                btMeasure.setText(ResourceUtils.getString(R.string.measuring));

                // The measure request posts an EventFrontSynch on the default EventBus and then
                // sends a device command through refreshData.
                EventFrontSynch eventFrontSynch = new EventFrontSynch(63);
                EventBus.getDefault().post(eventFrontSynch);

                presenter.refreshData();


                // The count and flag are reset before the thread starts, so the new CountdownTask
                // begins from the full count.
                measureCountdown = 61;
                paused = false;
                countdownThread = new Thread(new CountdownTask(this));
                countdownThread.start();

                String appointment = ResourceUtils.getString(R.string.detail_detection_point);
                ToastHelper.showToast(activity, appointment);
                break;
            }
            default:
                break;
        }


    }


    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the fragment.
     */
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // Message 0 is the finish signal: it puts the button label back to detail_measure,
            // shows a toast and calls onLoadData, which jumps back to today.
            if (msg.what == 0) {
                btMeasure.setText(ResourceUtils.getString(R.string.detail_measure));
                String tips = getString(R.string.measure_finsh);
                ToastHelper.showToast(activity, tips);
                presenter.onLoadData();

            }
            super.handleMessage(msg);
        }
    };

    // The presenter is assigned through the field instead.
    @Override
    public final void setPresenter(OxygenView presenter) {
        throw null;
    }
}
