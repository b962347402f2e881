/*
 * Shows a contacts list that mixes title rows and contact rows, all from ContactsBean items. d
 * marks title beans as type 1 and all others as 0, and g builds the matching holder. b writes
 * either the title text or the contact's name, phone number and selection state. Each contact
 * checkbox gets a ContactSelectListener built from this adapter and the holder.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listener.ContactSelectListener;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ContactsBean;

import java.util.ArrayList;

public class ContactsAdapter extends BaseTurboAdapter {

    public ContactsSelectionListener listener;

    public ContactsAdapter(AppCompatActivity mContext, ArrayList mData) {
        super(mContext, mData);
    }

    @Override
    public final int d(int position) {
        // Every entry is cast to ContactsBean, and a title bean gives 1 while any other bean gives
        // 0.
        return ((ContactsBean) items.get(position)).isTitle() ? 1 : 0;
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        // Any type other than 1 gets a contact row.
        if (viewType == 1) {
            return new TitleHolder(f(R.layout.item_contacts_title, parent));
        } else {
            return new ItemHolder(f(R.layout.item_contacts_item, parent));
        }
    }

    @Override
    public final void b(BaseViewHolder holder, Object item) {
        ContactsBean bean = (ContactsBean) item;
        // A holder of neither type is left unchanged.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvTitle.setText(bean.getTitle());
        } else if (holder instanceof ItemHolder) {
            ItemHolder holderItem = (ItemHolder) holder;
            holderItem.tvName.setText(bean.getName());
            holderItem.tvNumber.setText(bean.getPhone());
            holderItem.checkContacts.setChecked(bean.isSelected());
            holderItem.checkContacts.setOnCheckedChangeListener(new ContactSelectListener(this, holder));
        }
    }

    public interface ContactsSelectionListener {
    }

    public class TitleHolder extends BaseViewHolder {
        @BindView(R.id.tv_contacts_title)
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds ContactsAdapter$TitleHolder_ViewBinding to fill tvTitle.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemHolder extends BaseViewHolder {
        @BindView(R.id.tv_contacts_name)
        TextView tvName;
        @BindView(R.id.tv_contacts_number)
        TextView tvNumber;
        @BindView(R.id.checkBox_contacts)
        CheckBox checkContacts;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds ContactsAdapter$ItemHolder_ViewBinding to fill the name,
            // number and checkbox fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
