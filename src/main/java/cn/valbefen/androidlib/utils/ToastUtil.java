/*
 * Shows short toasts through a stored application context, so callers need no Context.
 */
package cn.valbefen.androidlib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具：调用处不传 Context，Application 启动时 init。
 */
public class ToastUtil {
    private static Context sContext;

    /**
     * Must run before the first showMidleToast, since sContext stays null until then. Keeping the
     * application context means no activity is held.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 屏幕中间显示的 Toast
     */
    public static void showMidleToast(String msg) {
        Toast toast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        // Zero offsets centre the toast exactly.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
