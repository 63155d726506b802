/*
 * Dialog with a skip button and a confirm button, both handled by one PerfectDataClickListener
 * that reads the listener field set through setPerfectData. onCreate inflates and scales the
 * layout, blocks closing by an outside touch, sets the layout as content and then wires the
 * buttons. The listener can therefore be set at any time before a click.
 */
package com.app.cornerstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.cornerstore.R;
import com.app.cornerstore.util.ViewScaler;

/**
 * 完善资料
 * 
 * 
 */
public class PerfectDataDialog extends Dialog {
    /** 上下文 */
    private Context context;
    /** 监听器 */
    PerfectDataListener perfectDataListener;

    /** 点击监听器 */
    private android.view.View.OnClickListener clickListener = new PerfectDataClickListener(
            this);

    /** 取消 */
    private Button cancelButton;
    /** 确定按钮 */
    private Button confirmButton;

    /**
     * @param ctx 上下文
     */
    public PerfectDataDialog(Context ctx) {
        super(ctx, R.style.DialogNullView);
        // Kept so that onCreate can inflate the layout with this context.
        this.context = ctx;
    }

    /**
     * 初始化视图以及设置点击监听器
     * 
     * @param contentView 内容视图
     */
    private void initViews(View contentView) {
        cancelButton = (Button) contentView.findViewById(R.id.skip_bt);
        confirmButton = (Button) contentView.findViewById(R.id.perfect_now_bt);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_perfectdata, null);
        ViewScaler.scaleContentView((ViewGroup) contentView);
        // Tapping outside is ignored, so the choice goes through the buttons.
        this.setCanceledOnTouchOutside(false);
        setContentView(contentView);
        // initViews searches the inflated view directly, so it depends only on that view having
        // been created.
        initViews(contentView);
    }

    /**
     * 点击监听器
     * 
     * @param listener 监听器
     */
    public void setPerfectData(PerfectDataListener listener) {
        // Optional; without a listener, the confirm button only closes the dialog.
        this.perfectDataListener = listener;
    }
}
