package zzstubscheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.config.manager.AdFeedManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import net.tsz.afinal.FinalDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ZzStubsScratchTest {
    public static class Act extends AppCompatActivity {
        @Override protected void onCreate(android.os.Bundle b) { setTheme(androidx.appcompat.R.style.Theme_AppCompat); super.onCreate(b); }
    }
    static class P extends BottomPopupView {
        int creates, dismisses;
        P(Context c) { super(c); }
        @Override protected int getImplLayoutId() { return R.layout.dialog_permission_tip; }
        @Override protected void onCreate() { super.onCreate(); creates++; popupInfo.isDismissOnBackPressed = false; }
        @Override protected void onDismiss() { super.onDismiss(); dismisses++; }
    }
    public static class E { int id; String name; boolean checked; long size; Double d; transient int skip; android.graphics.drawable.Drawable icon; }

    @Test public void all() throws Exception {
        Act a = Robolectric.buildActivity(Act.class).setup().get();
        P p = new P(a);
        new XPopup.Builder(a).asCustom(p).show();
        assertTrue(p.isShow());
        assertEquals(1, p.creates);
        assertTrue(p.getChildCount() == 1);
        assertSame(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content), p.getParent());
        boolean[] ran = {false};
        p.dismissWith(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(p.isShow()); assertTrue(ran[0]); assertEquals(1, p.dismisses);
        p.show(); assertTrue(p.isShow()); assertEquals(1, p.creates); p.dismiss(); shadowOf(Looper.getMainLooper()).idle(); assertEquals(2, p.dismisses);

        FinalDb db = FinalDb.create(a);
        E e = new E(); e.name = "x'y"; e.checked = true; e.size = 1L << 40; e.d = 2.5;
        db.save(e); assertTrue(e.id > 0);
        E e2 = new E(); e2.name = "b"; db.save(e2);
        List<E> all = db.findAll(E.class); assertEquals(2, all.size());
        assertEquals("x'y", all.get(0).name); assertTrue(all.get(0).checked); assertEquals(1L << 40, all.get(0).size); assertEquals(2.5, all.get(0).d, 0);
        assertNull(all.get(1).d);
        assertEquals(1, db.findAllByWhere(E.class, "name=?", "b").size());
        db.delete(all.get(0)); assertEquals(1, db.findAll(E.class).size());
        db.deleteByWhere(E.class, "name=?", "b"); assertEquals(0, db.findAll(E.class).size());

        List<Object> got = new ArrayList<>();
        RxPermissions rp = new RxPermissions(a); rp.setLogging(true);
        rp.request(android.Manifest.permission.READ_PHONE_STATE).subscribe(got::add);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull(req); assertTrue(got.isEmpty());
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        assertEquals(Arrays.asList(false), got);
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        rp.request(android.Manifest.permission.READ_PHONE_STATE).subscribe(got::add);
        assertEquals(Arrays.asList(false, true), got);

        List<String> log = new ArrayList<>();
        new AdFeedManager(a, new TTAdNative.FeedAdListener() {
            public void onError(int i, String s) { log.add(i + s); }
            public void onFeedAdLoad(List<TTFeedAd> list) { log.add("load"); }
        }, null).loadAd("id", new android.widget.FrameLayout(a), 100, 50);
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("-1no ad"), log);

        com.daivd.chart.core.LineChart sc = new com.daivd.chart.core.LineChart(a);
        ArrayList<Double> v = new ArrayList<>(Arrays.asList(30.0, 31.0, 33.0, 32.0));
        List<String> labels = Arrays.asList("", "", "", "");
        com.daivd.chart.data.LineData ld = new com.daivd.chart.data.LineData("H", "C", Color.RED, v);
        sc.getLeftVerticalAxis().setMinValue(28); sc.getLeftVerticalAxis().setMaxValue(35); sc.getLeftVerticalAxis().setDrawGrid(true);
        sc.getProvider().setArea(true); sc.setLineModel(1);
        com.daivd.chart.provider.component.point.Point pt = new com.daivd.chart.provider.component.point.Point(); pt.getPointStyle().setShape(3); pt.setContext(a);
        sc.getProvider().setPoint(pt);
        sc.setChartData(new com.daivd.chart.data.ChartData<>("Area", labels, Arrays.asList(ld)));
        Bitmap b1 = draw(sc);
        com.github.mikephil.charting.charts.LineChart mc = new com.github.mikephil.charting.charts.LineChart(a);
        com.github.mikephil.charting.data.LineData md = new com.github.mikephil.charting.data.LineData();
        mc.setData(md);
        com.github.mikephil.charting.data.LineDataSet set = new com.github.mikephil.charting.data.LineDataSet(null, "D");
        set.setDrawFilled(true); set.setColor(Color.BLUE);
        md.addDataSet(set);
        for (int i = 0; i < 12; i++) { md.addEntry(new com.github.mikephil.charting.data.Entry(set.getEntryCount(), 30 + i % 3), 0); }
        mc.setVisibleXRangeMaximum(7); mc.moveViewToAnimated(md.getEntryCount(), 31, com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT, 800);
        mc.getAxisRight().setEnabled(false);
        Bitmap b2 = draw(mc);
        java.io.File dir = new java.io.File("/tmp/stubs-shots"); dir.mkdirs();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(new java.io.File(dir, "smartchart.png"))) { b1.compress(Bitmap.CompressFormat.PNG, 100, o); }
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(new java.io.File(dir, "mpchart.png"))) { b2.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static Bitmap draw(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 600, 300);
        Bitmap bm = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm); c.drawColor(Color.WHITE); v.draw(c);
        return bm;
    }
}
