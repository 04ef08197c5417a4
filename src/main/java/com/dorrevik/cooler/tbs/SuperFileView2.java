package com.dorrevik.cooler.tbs;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Document view of the file preview. It opens the file in the X5 reader (TbsReaderView); where
 * the X5 reader is not installed it shows the file name. The reader is made only when a file is
 * shown, so inflating the preview screen never needs it.
 */
public class SuperFileView2 extends FrameLayout {
    private OnGetFilePathListener listener;
    private TbsReaderView reader;

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    /** Asks the host for the file, which it hands back through displayFile. */
    public void show() {
        listener.onGetFilePath(this);
    }

    public void displayFile(File file) {
        String name = file.getName();
        reader = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer action, Object arg, Object result) {
            }
        });
        if (reader.preOpen(name.substring(name.lastIndexOf('.') + 1), false)) {
            addView(reader);
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, getContext().getCacheDir().getPath());
            reader.openFile(bundle);
            return;
        }
        TextView text = new TextView(getContext());
        text.setText(name);
        addView(text);
    }

    public void onStopDisplay() {
        if (reader != null) {
            reader.onStop();
        }
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 view);
    }
}
