/*
 * Lists the running user apps: a background scan groups processes by package and sums their
 * memory, and the main thread then puts the result on screen. initViews must run first, because it
 * creates the adapter and starts the first scan. A swiped row is saved to the FinalDb ignore
 * table, which every scan reads, so that app stays out of later scans. cleanMemory kills the
 * selected packages. report() recomputes the row count and total memory after each change to the
 * set of rows.
 */
package com.dorrevik.cooler.mvp.presenter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.ProcessListAdapter;
import com.dorrevik.cooler.data.entity.AppProcessInfo;
import com.dorrevik.cooler.data.entity.Ignore;
import com.dorrevik.cooler.mvp.views.MemoryCleanView;
import com.dorrevik.cooler.process.AndroidProcesses;
import com.dorrevik.cooler.utils.TextFormater;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import net.tsz.afinal.FinalDb;

/**
 * 内存清理：scans the running apps (less this app, system apps and the ignore list), one row per
 * package with its processes' memory, all selected; the screen selects, sorts and refreshes them,
 * a swiped row goes on the ignore list, and a clean kills the selected ones.
 */
public class MemoryCleanPresenter extends AbsBasePresenter<MemoryCleanView> {

    private final Context mContext;
    private final FinalDb mFinalDb;
    /**
     * Used both to read process memory and to kill background processes.
     */
    private final ActivityManager mActivityManager;
    /**
     * Only read and changed on the main thread. scan builds a separate list off that thread, and
     * the subscriber copies it in on the main thread.
     */
    private final List<AppProcessInfo> mList = new ArrayList<>();
    private ProcessListAdapter mAdapter;

    public MemoryCleanPresenter(Context context, FinalDb finalDb) {
        mContext = context;
        mFinalDb = finalDb;
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** Hands the list and its swipe helper to the screen, then starts the first scan. */
    public void initViews() {
        mAdapter = new ProcessListAdapter(mList, mContext);
        mAdapter.setOnInViewClickListener(R.id.item_cooler_cpu_cb_clean, new BaseRecyclerViewAdapter.onInternalClickListener<AppProcessInfo>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, AppProcessInfo values) {
                values.checked = ((CheckBox) v).isChecked();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, AppProcessInfo values) {
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder h, @NonNull RecyclerView.ViewHolder t) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                ignore(holder.getAdapterPosition());
            }
        });
        mView.initViews(mAdapter, mContext, helper);
        doReFresh();
    }

    public void doReFresh() {
        // Only the success path below calls onScanCompleted.
        mView.onScanStarted(mContext);
        mSubscriptions.add(Observable.fromCallable(new Callable<List<AppProcessInfo>>() {
                    @Override
                    public List<AppProcessInfo> call() throws Exception {
                        return scan();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppProcessInfo>>() {
                    @Override
                    public void accept(List<AppProcessInfo> list) throws Exception {
                        // mList is final and was handed to the adapter, so its rows are replaced
                        // in place.
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        mView.onScanCompleted();
                        report();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    private List<AppProcessInfo> scan() {
        // The ignore table is read afresh on every scan, so an app swiped since the last scan is
        // left out.
        Set<String> ignored = new HashSet<>();
        for (Ignore ignore : mFinalDb.findAll(Ignore.class)) {
            ignored.add(ignore.packageName);
        }
        PackageManager pm = mContext.getPackageManager();
        // The LinkedHashMap gives one row per package, in the order each package's first process
        // is listed.
        Map<String, AppProcessInfo> apps = new LinkedHashMap<>();
        for (ActivityManager.RunningAppProcessInfo process : AndroidProcesses.getRunningAppProcessInfo(mContext)) {
            // "pkg:remote" is another process of pkg
            String pkg = process.processName.split(":")[0];
            // A package already in the map skips every check, and only this process's memory is
            // added.
            AppProcessInfo info = apps.get(pkg);
            if (info == null) {
                // Skipped packages are never put in the map, so each further process of such a
                // package is checked and skipped again.
                if (pkg.equals(mContext.getPackageName()) || ignored.contains(pkg)) {
                    continue;
                }
                ApplicationInfo ai;
                try {
                    ai = pm.getApplicationInfo(pkg, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // The FLAG_SYSTEM bit leaves system apps out.
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                info = new AppProcessInfo();
                info.packageName = pkg;
                info.appName = ai.loadLabel(pm).toString();
                info.icon = ai.loadIcon(pm);
                apps.put(pkg, info);
            }
            // For example, two processes of one app at 30000 KB and 20000 KB of PSS add up to
            // memory = 51200000 bytes.
            info.memory += memoryOf(process.pid);
        }
        return new ArrayList<>(apps.values());
    }

    /** Bytes the process holds (PSS); 0 where the system gives no reading. */
    private long memoryOf(int pid) {
        try {
            // getTotalPss is in kilobytes. The 1024L makes the product a long, so 51200 KB becomes
            // 52428800 bytes without int overflow.
            return mActivityManager.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss() * 1024L;
        } catch (Exception e) {
            return 0;
        }
    }

    private void ignore(int position) {
        // Only the package name and label are set on the stored row, and its icon is left null.
        AppProcessInfo info = mList.remove(position);
        Ignore ignore = new Ignore();
        ignore.packageName = info.packageName;
        ignore.appName = info.appName;
        mFinalDb.save(ignore);
        // notifyItemRemoved animates out just the swiped row, and report then updates the count
        // and total.
        mAdapter.notifyItemRemoved(position);
        report();
    }

    private void report() {
        long total = 0;
        // The total covers only the rows still listed. For example, rows of 100 MB and 40 MB give
        // 100 MB once the 40 MB row is swiped away.
        for (AppProcessInfo info : mList) {
            total += info.memory;
        }
        mView.updateBadge(mList.size());
        mView.updateTitle(mContext, total);
    }

    public void doAllSelect(boolean checked) {
        for (AppProcessInfo info : mList) {
            info.checked = checked;
        }
        // Selection changes neither the count nor the total, so report() is not called.
        mAdapter.notifyDataSetChanged();
    }

    public void doSortApp() {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        sort(new Comparator<AppProcessInfo>() {
            @Override
            public int compare(AppProcessInfo a, AppProcessInfo b) {
                return collator.compare(a.appName, b.appName);
            }
        });
    }

    /** Largest first. */
    public void doSortMemory() {
        sort(new Comparator<AppProcessInfo>() {
            @Override
            public int compare(AppProcessInfo a, AppProcessInfo b) {
                // The arguments are reversed so the larger value comes first. An 80 MB row against
                // a 200 MB row compares 200 with 80, which is positive, so the 80 MB row goes
                // after.
                return Long.compare(b.memory, a.memory);
            }
        });
    }

    /** Selected first. */
    public void doSortSelect() {
        sort(new Comparator<AppProcessInfo>() {
            @Override
            public int compare(AppProcessInfo a, AppProcessInfo b) {
                return Boolean.compare(b.checked, a.checked);
            }
        });
    }

    private void sort(Comparator<AppProcessInfo> comparator) {
        // Every sort order ends here: mList is reordered in place and then all rows are redrawn.
        Collections.sort(mList, comparator);
        mAdapter.notifyDataSetChanged();
    }

    /** Kills the selected apps' background processes and takes them off the list. */
    public void cleanMemory() {
        // freed adds up the memory each killed row had at scan time. It is not a fresh reading
        // taken after the kill.
        long freed = 0;
        for (Iterator<AppProcessInfo> it = mList.iterator(); it.hasNext(); ) {
            AppProcessInfo info = it.next();
            if (info.checked) {
                // The call takes a package name, and the row is removed whatever the kill
                // achieves.
                mActivityManager.killBackgroundProcesses(info.packageName);
                freed += info.memory;
                it.remove();
            }
        }
        // The adapter redraws every row after what may be many removals, then report updates the
        // count and total for the rows left.
        mAdapter.notifyDataSetChanged();
        report();
        // The freed byte count goes through TextFormater before it is shown in the message.
        mView.showSnackBar("已释放内存 " + TextFormater.dataSizeFormat(freed));
    }
}
