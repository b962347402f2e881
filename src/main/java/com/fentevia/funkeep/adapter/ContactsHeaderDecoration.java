/*
 * Draws a sticky group header over the top of a contacts list. onDrawOver reads the name initial
 * of the first visible bean in contacts and inflates a title row from item_contacts_title. It then
 * measures that row, lays it out at the list's top padding and draws it onto the canvas. When the
 * next bean starts a new initial and the first row's bottom has passed above titleHeight, the
 * canvas is shifted up so the header is pushed off. contacts must be set before drawing and must
 * match the list item by item.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ContactsBean;

import java.util.List;

public class ContactsHeaderDecoration extends RecyclerView.ItemDecoration {

    public final LayoutInflater inflater;
    /**
     * The field is static, so all instances share it; each draw sets it to the initial just shown.
     */
    public static String lastInitial = "0";
    /**
     * This is indexed with layout positions, so it must have the same order and size as the list's
     * items.
     */
    public List<ContactsBean> contacts;

    /**
     * The value starts as 35 in dp, and the constructor replaces it with pixels.
     */
    public int titleHeight = 35;

    public ContactsHeaderDecoration(Context context) {
        // applyDimension multiplies by the display density and the cast truncates. For example, at
        // density 1.5, 35 dp gives 52.5, which is stored as 52.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, titleHeight, context.getResources().getDisplayMetrics());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public final void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager != null) {
            // The cast requires a LinearLayoutManager or a subclass; any other manager throws
            // ClassCastException.
            int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            RecyclerView.ViewHolder groupHolder = parent.findViewHolderForLayoutPosition(position);
            if (groupHolder != null) {
                View child = groupHolder.itemView;
                // An empty contacts list draws no header.
                if (contacts.isEmpty()) {
                    return;
                }

                String initial = contacts.get(position).getNameInitial();
                boolean isTransition = false;
                // position now refers to the row below the first visible one.
                position += 1;
                if (position < contacts.size()) {
                    String nextInitial = contacts.get(position).getNameInitial();
                    // When the next group starts, push the sticky header up as its first item scrolls in
                    if (initial != null && !initial.equals(nextInitial)) {
                        Log.d("DEC-TEST", "!!!!!!!!!!!!!child.Height() = " + child.getHeight()
                                + " , child.top = " + child.getTop()
                                + " , mTitleHight = " + titleHeight);
                        // height plus top is the first row's bottom edge. For example, with
                        // titleHeight 70, height 60 and top -20, the bottom is 40, which is less
                        // than 70. The canvas therefore moves by 40 - 70 = -30, lifting the header
                        // 30 px.
                        if (child.getHeight() + child.getTop() < titleHeight) {
                            // save is paired with restore further down, so the shift does not
                            // carry over into later drawing on this canvas.
                            c.save();
                            isTransition = true;
                            c.translate(0, child.getHeight() + child.getTop() - titleHeight);
                        }
                    }
                }

                // A new header view is inflated on every draw pass.
                View titleView = inflater.inflate(R.layout.item_contacts_title, parent, false);
                TextView tvInitial = titleView.findViewById(R.id.tv_contacts_title);
                tvInitial.setText(initial);
                // Inflating against parent without attaching gives params from the parent, cast
                // here to RecyclerView.LayoutParams. When there are none, full-width, wrap-content
                // params are used.
                ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) titleView.getLayoutParams();
                if (lp == null) {
                    lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleView.setLayoutParams(lp);
                }
                titleView.setLayoutParams(lp);
                int widthSpec;
                int heightSpec;
                // This is the space inside the padding. For example, a width of 1080 with 16 px
                // padding on each side leaves 1048.
                int pw = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                int ph = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                // Each param becomes a spec: MATCH_PARENT is exact to the space, WRAP_CONTENT is
                // capped by it, and a fixed size stays exact.
                if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(pw, View.MeasureSpec.EXACTLY);
                } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(pw, View.MeasureSpec.AT_MOST);
                } else {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
                }
                if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(ph, View.MeasureSpec.EXACTLY);
                } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(ph, View.MeasureSpec.AT_MOST);
                } else {
                    // A fixed height is replaced by titleHeight, so the header takes the converted
                    // 35 dp rather than the layout's own value.
                    heightSpec = View.MeasureSpec.makeMeasureSpec(titleHeight, View.MeasureSpec.EXACTLY);
                }
                titleView.measure(widthSpec, heightSpec);
                // The header is placed at the top-left inside the padding, over the first visible
                // row.
                titleView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + titleView.getMeasuredWidth(), parent.getPaddingTop() + titleView.getMeasuredHeight());
                titleView.draw(c);

                // restore runs only when save did, which keeps the two calls balanced.
                if (isTransition) {
                    c.restore();
                }
                // The comparison lets a null initial be stored without a null check.
                if (!TextUtils.equals(initial, lastInitial)) {
                    lastInitial = initial;
                }
            }
        }
    }
}
