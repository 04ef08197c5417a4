/*
 * Keeps the on-screen ignore list in step with the FinalDb table of Ignore rows. initViews must
 * run first: it builds the adapter over mList, wires the checkbox and swipe handlers, hands them
 * to the view, then loads every stored row with its icon. Every later method changes mList, and
 * the table too for removals, and ends in changed().
 */
package com.dorrevik.cooler.mvp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.IgnoreListAdapter;
import com.dorrevik.cooler.data.entity.Ignore;
import com.dorrevik.cooler.mvp.views.IgnoreSettingView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalDb;

/**
 * 忽略名单：the stored apps with their icons; the screen selects and sorts them, and a swiped row
 * or the selected rows leave the list (the next scan finds those apps again).
 */
public class IgnoreSettingPresenter extends AbsBasePresenter<IgnoreSettingView> {

    private final Context mContext;
    private final FinalDb mFinalDb;
    /**
     * Rows in display order. Both removal paths drop an app here and in the table, so the two hold
     * the same apps.
     */
    private final List<Ignore> mList = new ArrayList<>();
    /**
     * Stays null until initViews, and changed() dereferences it.
     */
    private IgnoreListAdapter mAdapter;

    public IgnoreSettingPresenter(Context context, FinalDb finalDb) {
        mContext = context;
        mFinalDb = finalDb;
    }

    public void initViews() {
        mAdapter = new IgnoreListAdapter(mList, mContext);
        mAdapter.setOnInViewClickListener(R.id.layout_ignore_item_is_clean, new BaseRecyclerViewAdapter.onInternalClickListener<Ignore>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, Ignore values) {
                // The checkbox state is copied into the row, so the select sort and removeSelected
                // read the user's choice from checked.
                values.checked = ((CheckBox) v).isChecked();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, Ignore values) {
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder h, @NonNull RecyclerView.ViewHolder t) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                // The row taken from the list is the one deleted from the table, so both lose the
                // same app.
                mFinalDb.delete(mList.remove(holder.getAdapterPosition()));
                changed();
            }
        });
        mView.initViews(mAdapter, mContext, helper);
        // Rows are loaded after the view has the adapter. The single changed() after the loop
        // draws them all at once.
        for (Ignore ignore : mFinalDb.findAll(Ignore.class)) {
            try {
                // Icons are not kept in the table, so each one is fetched again. A package
                // uninstalled since it was stored throws here and its row keeps a null icon.
                ignore.appIcon = mContext.getPackageManager().getApplicationIcon(ignore.packageName);
            } catch (Exception e) {
                // uninstalled since: the row shows no icon
            }
            mList.add(ignore);
        }
        changed();
    }

    public void doAllSelect(boolean checked) {
        for (Ignore ignore : mList) {
            ignore.checked = checked;
        }
        changed();
    }

    public void doSortApp() {
        // Chinese-locale collation orders the labels by that locale's rules rather than by raw
        // char values.
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(mList, new Comparator<Ignore>() {
            @Override
            public int compare(Ignore a, Ignore b) {
                return collator.compare(a.appName, b.appName);
            }
        });
        changed();
    }

    /** Selected first. */
    public void doSortSelect() {
        Collections.sort(mList, new Comparator<Ignore>() {
            @Override
            public int compare(Ignore a, Ignore b) {
                // The arguments are reversed so that true sorts first. With a unchecked and b
                // checked, compare(true, false) = 1 puts a after b. Collections.sort is stable, so
                // rows with equal selection keep their order.
                return Boolean.compare(b.checked, a.checked);
            }
        });
        changed();
    }

    /** Takes the selected apps off the ignore list. */
    public void removeSelected() {
        // The iterator's remove avoids the ConcurrentModificationException that removing from
        // mList inside a for-each would cause.
        for (Iterator<Ignore> it = mList.iterator(); it.hasNext(); ) {
            Ignore ignore = it.next();
            if (ignore.checked) {
                mFinalDb.delete(ignore);
                it.remove();
            }
        }
        changed();
    }

    private void changed() {
        mAdapter.notifyDataSetChanged();
        // The badge shows the rows left. For example, 5 rows with 2 selected and removed leave 3.
        mView.updateBadge(mList.size());
    }
}
