/*
 * Shows the list of optional home modules. Each row has an icon, a name and an add or delete
 * button, all chosen from an ItemModule record. The adapter fits into BaseTurboAdapter through
 * one-letter overrides. g builds a ModuleHolder around the view that f returns for the item_module
 * layout, d gives one item type to every position, and b fills a holder for one item. Tapping the
 * button passes this adapter, the module type and its added state to ModuleToggleListener.
 */
package com.fentevia.funkeep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.control.recycler.BaseTurboAdapter;
import com.control.recycler.BaseViewHolder;
import com.hein.funtest.R;
import com.fentevia.funkeep.bean.ItemModule;

import app.ui.listener.ModuleToggleListener;
import app.home.module.ModuleListener;

import java.util.ArrayList;

/**
 * @description 动态添加模块的适配器
 */
public class ModuleAdapter extends BaseTurboAdapter {
    /**
     * Kept for code outside this adapter. No method shown here calls it.
     */
    public final ModuleListener listener;

    public ModuleAdapter(AppCompatActivity context, ArrayList list, ModuleListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public final void b(BaseViewHolder holder, Object item) {
        // The list must hold only ItemModule objects, or this cast throws ClassCastException
        // before the holder check runs.
        ItemModule itemModule = (ItemModule) item;
        if (holder instanceof ModuleHolder) {
            // 模块类型
            int type = itemModule.getType();
            // 是否已添加
            boolean isAdded = itemModule.isAdded();
            // Each type picks its own icon and name: for example, type 4 gets the sport icon and
            // title, and type 0 the heart-rate pair. A type outside 0 to 5 leaves whatever the
            // recycled holder showed last.
            if (type == 4) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_sport);
                ((ModuleHolder) holder).tvName.setText(R.string.module_sport);
            } else if (type == 3) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_sleep);
                ((ModuleHolder) holder).tvName.setText(R.string.module_sleep);
            } else if (type == 0) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_hr);
                ((ModuleHolder) holder).tvName.setText(R.string.module_hr);
            } else if (type == 1) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_bp);
                ((ModuleHolder) holder).tvName.setText(R.string.module_bp);
            } else if (type == 2) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_bo);
                ((ModuleHolder) holder).tvName.setText(R.string.module_bo);
            } else if (type == 5) {
                ((ModuleHolder) holder).imgIcon.setImageResource(R.mipmap.module_temp);
                ((ModuleHolder) holder).tvName.setText(R.string.module_temp);
            }

            // Added modules show the delete image and the others show the add image, so the button
            // shows what a tap will do.
            if (isAdded) {
                ((ModuleHolder) holder).imgAdd.setImageResource(R.mipmap.module_delete);
            } else {
                ((ModuleHolder) holder).imgAdd.setImageResource(R.mipmap.module_add);
            }
            ((ModuleHolder) holder).imgAdd.setOnClickListener(new ModuleToggleListener(this, type, isAdded));
        }
    }

    @Override
    public final BaseViewHolder g(int viewType, ViewGroup parent) {
        View parentView = f(R.layout.item_module, parent);
        return new ModuleHolder(parentView);
    }

    @Override
    public final int d(int position) {
        return 1;        // itemType一致时 复用持有者，否则不复用
    }

    public class ModuleHolder extends BaseViewHolder {
        @BindView(R.id.img_module_item_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_module_item_name)
        TextView tvName;
        @BindView(R.id.img_module_item_add)
        ImageView imgAdd;

        /**
         * ButterKnife.bind runs the matching ViewBinding here, so the three fields are set before
         * the adapter first fills this holder.
         */
        public ModuleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
