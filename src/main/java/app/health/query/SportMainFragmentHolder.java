package app.health.query;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ObservableAdapter;
import com.fentevia.funkeep.function.main.SportMainFragment;
import com.fentevia.funkeep.function.main.TabClickListener;

/**
 * The tab titles of the sport pager (run, cycling, walk); a tap on one switches the pager to it.
 */
public final class SportMainFragmentHolder extends ObservableAdapter {

    public final SportMainFragment fragment;
    public SportMainFragmentHolder(SportMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return fragment.titles.size();
    }

    @Override
    public final View getTitleView(Context context, int index) {
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(fragment.titles.get(index));
        title.setOnClickListener(new TabClickListener(this, index));
        return title;
    }
}
