/*
 * Turns a list of entities with pinyin into a grouped RecyclerView list. update sorts a copy, then
 * rebuilds entityList with a LetterEntity header before each first-letter group and letterSet with
 * those headers in order, then notifies the view. Subclasses supply the two view holder kinds.
 * getItemViewType tells header rows from entry rows, and the final create and bind methods route
 * each row to the matching hook. Positions are taken from entityList by getLetterPosition,
 * isLetter and binding alike.
 */
package com.fentevia.funkeep.countrypick;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Adapter over pinyin entities: they are sorted by pinyin and a LetterEntity header is inserted
 * before each group of the same first letter ("#" for entries not starting with a-z, last).
 */
public abstract class PyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_LETTER = 0;
    public static final int TYPE_OTHER = 1;

    public final ArrayList<PyEntity> entityList = new ArrayList<>();
    public final ArrayList<LetterEntity> letterSet = new ArrayList<>();

    public PyAdapter(List<? extends PyEntity> entities) {
        if (entities == null) {
            // Rejects null at once; the copy in update would also fail on it.
            throw new NullPointerException("entities == null!");
        }
        update(entities);
    }

    /**
     * Takes the group letter from the first pinyin char, lowercased: "Beijing" gives "b", while
     * "7up" and "" both give "#". getPinyin must not return null.
     */
    private static String letterOf(PyEntity entity) {
        String pinyin = entity.getPinyin();
        if (pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toLowerCase(pinyin.charAt(0));
        return c >= 'a' && c <= 'z' ? String.valueOf(c) : "#";
    }

    public final void update(List<? extends PyEntity> entities) {
        ArrayList<PyEntity> sorted = new ArrayList<>(entities);
        Collections.sort(sorted, new Comparator<PyEntity>() {
            @Override
            public int compare(PyEntity o1, PyEntity o2) {
                String l1 = letterOf(o1);
                String l2 = letterOf(o2);
                // For different groups, "#" goes after any letter. Two different letters fall
                // through and are ordered by their first char in the compare below.
                if (!l1.equals(l2)) {
                    if (l1.equals("#")) return 1;
                    if (l2.equals("#")) return -1;
                }
                return o1.getPinyin().toLowerCase(Locale.ROOT).compareTo(o2.getPinyin().toLowerCase(Locale.ROOT));
            }
        });
        entityList.clear();
        letterSet.clear();
        // Starts as null so the first entity always opens a group. Because the sort keeps each
        // letter together, each letter gets exactly one header: Ann, bob, 7up becomes a, Ann, b,
        // bob, #, 7up.
        String last = null;
        for (PyEntity entity : sorted) {
            String letter = letterOf(entity);
            if (!letter.equals(last)) {
                LetterEntity letterEntity = new LetterEntity(letter);
                letterSet.add(letterEntity);
                entityList.add(letterEntity);
                last = letter;
            }
            entityList.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Position of the header of the given letter (any case), or -1 when the list has none.
     */
    public int getLetterPosition(String letter) {
        // Linear scan over all rows. Header letters are stored lowercase, so "A" finds the "a"
        // header.
        for (int i = 0; i < entityList.size(); i++) {
            PyEntity entity = entityList.get(i);
            if (entity instanceof LetterEntity && ((LetterEntity) entity).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isLetter(int position) {
        // Throws for a position outside entityList.
        return entityList.get(position) instanceof LetterEntity;
    }

    @Override
    public int getItemViewType(int position) {
        return isLetter(position) ? TYPE_LETTER : TYPE_OTHER;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? onCreateLetterHolder(parent, viewType) : onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        PyEntity entity = entityList.get(position);
        if (entity instanceof LetterEntity) {
            onBindLetterHolder(holder, (LetterEntity) entity, position);
        } else {
            onBindHolder(holder, entity, position);
        }
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public abstract VH onCreateLetterHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public void onBindLetterHolder(VH holder, LetterEntity entity, int position) {
    }

    public void onBindHolder(VH holder, PyEntity entity, int position) {
    }
}
