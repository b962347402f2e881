/*
 * Serves two unrelated jobs depending on how it is used. As a dialog confirm listener, it turns
 * the selected dormant radio button into a dormant time setting. As an observable source, it runs
 * a database query and emits the result list. mode, target and extra are fixed at construction and
 * cast differently on each path, so a mismatched combination throws ClassCastException.
 */
package app.temp;

import android.widget.RadioGroup;

import app.sport.SportDataHolder;
import app.util.ResourceUtils;

import com.hein.funtest.R;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Sport_;
import com.fentevia.data.bean.Temperature;
import com.fentevia.data.bean.Temperature_;
import com.fentevia.funkeep.function.detailstemp.TempDetailPresenter;
import com.fentevia.funkeep.function.main.MineFragment;
import com.fentevia.funkeep.function.sportchart.SportChartPresenter;
import com.fentevia.funkeep.view.AlertDialogText;
import com.fentevia.funkeep.view.AlertDialogView;

import io.objectbox.query.QueryBuilder;

import java.util.List;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

/**
 * Which casts apply depends on the entry point. onConfirm expects a MineFragment and a
 * RadioGroup. c expects a TempDetailPresenter and a date String when mode is 0, and a
 * SportChartPresenter and a date list otherwise.
 */
public final class DormantQueryCallback implements ObservableOnSubscribe, AlertDialogView.ConfirmListener {

    /**
     * Only subscribe reads this: 0 selects the temperature query and any other value the sport
     * query; onConfirm ignores it.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public DormantQueryCallback(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        final MineFragment mineFragment = (MineFragment) this.target;
        RadioGroup radioGroup = (RadioGroup) this.extra;
        final int n = MineFragment.MINE_FRAGMENT_FLAG;
        mineFragment.getClass();
        // Nothing happens when the dialog is not confirmed.
        if (confirmed) {
            int mode;
            // dormant0 maps to 1, dormant2 to 3, dormant3 to 4, dormant4 to 5, and any other
            // checked id to 2. Where the default sits inside the switch does not change this.
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_dialog_dormant0: {
                    mode = 1;
                    break;
                }
                default: {
                    mode = 2;
                    break;
                }
                case R.id.rb_dialog_dormant2: {
                    mode = 3;
                    break;
                }
                case R.id.rb_dialog_dormant3: {
                    mode = 4;
                    break;
                }
                case R.id.rb_dialog_dormant4: {
                    mode = 5;
                    break;
                }
            }
            mineFragment.presenter.setDormantTime(mode);
            // Values 3 to 5 also show an information dialog whose single OK button has an empty
            // handler.
            if (mode >= 3) {
                final AlertDialogText alertDialogText = new AlertDialogText(mineFragment.activity);
                alertDialogText.title = ResourceUtils.getString(R.string.prompt);
                alertDialogText.message = ResourceUtils.getString(R.string.mine_dormant_prompt);
                alertDialogText.setButtons(ResourceUtils.getString(R.string.ok), "", ok -> { });
                alertDialogText.show();
            }
        }
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        int mode = this.mode;
        Object target = this.target;
        Object extra = this.extra;
        switch (mode) {
            case 0:
            {
                TempDetailPresenter presenter = (TempDetailPresenter) target;
                String date = (String) extra;
                BleQueryHolder holder1 = presenter.adapter;
                // The holder's bleAddress is overwritten with the configured device address before
                // querying, so the stored value changes as a side effect.
                holder1.bleAddress = holder1.configManager.deviceAddress;
                QueryBuilder<Temperature> builder = holder1.database.getTemperatureBox().query();
                // Matches temperatures for the given date and this device, newest timestamp first.
                builder.equal(Temperature_.date, date);
                builder.equal(Temperature_.bleAddress, holder1.bleAddress);
                builder.orderDesc(Temperature_.timestamp);
                List<Temperature> list = builder.build().find();
                // onNext and onComplete are called only for a non-null result; an empty list is
                // still emitted.
                if (list != null) {
                    emitter.onNext(list);
                    emitter.onComplete();
                }
                break;
            }
            default:
            {
                SportChartPresenter sportPresenter = (SportChartPresenter) target;
                List list = (List) extra;
                int dataType = sportPresenter.dataType;
                SportDataHolder repository = sportPresenter.model;
                repository.getClass();
                // The array has seven fixed slots, so extra must hold at most seven strings.
                // Unused slots stay null in the array given to in.
                String[] dates = new String[7];
                for (int i = 0; i < list.size(); ++i) {
                    dates[i] = (String) list.get(i);
                }
                // Same side effect as the temperature path: the repository's bleAddress takes the
                // device address.
                repository.bleAddress = repository.deviceManager.deviceAddress;
                QueryBuilder<Sport> builder = repository.dbHelper.getSportBox().query();
                // Selects sport records on any of the dates whose mode equals the presenter's
                // dataType and whose address matches this device.
                builder.in(Sport_.dateStr, dates);
                builder.equal(Sport_.mode, dataType);
                builder.equal(Sport_.bleAddress, repository.bleAddress);
                List<Sport> list2 = builder.build().find();
                if (list2 != null) {
                    emitter.onNext(list2);
                    emitter.onComplete();
                }
            }
        }
    }
}
