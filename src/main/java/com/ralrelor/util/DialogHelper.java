/*
 * Builds and shows the app's dialogs: a multi-choice checkbox dialog, a single-choice radio dialog
 * and a message dialog with a confirm area, each on an inflated custom layout, plus standard
 * AlertDialog confirm and two-button dialogs. Each custom dialog is shown first, then its texts
 * are set, and small listener classes holding the dialog and the caller's callback handle its
 * clicks. The radio dialog's current choice lives in the two static fields, which showRadioDialog
 * seeds, RadioCheckedListener updates on each tap and RadioSubmitListener reports, so only one
 * radio dialog's choice is tracked at a time.
 */
package com.ralrelor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建Dialog的帮助类
 */
public class DialogHelper {
    /** 单选Dialog当前选中项的文字 */
    static String selectedText;
    /** 单选Dialog当前选中项的下标 */
    static int selectedIndex = -1;

    /**
     * 创建CheckBox的Dialog
     *
     * @param title 标题
     * @param summit 确定的文案
     * @param isCanBack 能否返回
     * @param comment 取消的文案
     * @param levels 选项
     * @param selecteds 各选项是否选中，1为选中
     * @param callbackSummit 确定的回调
     * @param callbackCancel 取消的回调
     */
    public static void showCheckboxDialog(Context context, String title, String summit,
                                          boolean isCanBack, String comment, String[] levels, int[] selecteds,
                                          MultiChoiceCallback callbackSummit,
                                          MultiChoiceCallback callbackCancel) {
        // setCancelable decides whether back and outside touches may dismiss it; no builder
        // buttons are added because the inflated layout has its own close, cancel and submit
        // views.
        final AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(isCanBack).create();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPrepare = inflater.inflate(R.layout.dialog_select_level, null);
        dialog.setView(viewPrepare);
        dialog.show();

        // close only dismisses; neither callback runs for it.
        View close = viewPrepare.findViewById(R.id.dialog_select_level_close);
        TextView titleView = (TextView) viewPrepare.findViewById(R.id.dialog_select_level_title);
        TextView summitView = (TextView) viewPrepare.findViewById(R.id.dialog_select_level_summit);
        // Cancel goes to LevelCancelListener, which calls callbackCancel with null before
        // dismissing.
        TextView cancelView = (TextView) viewPrepare.findViewById(R.id.dialog_select_level_cancel);
        LinearLayout layout = (LinearLayout) viewPrepare.findViewById(R.id.dialog_select_level_layout);

        // Kept in option order so LevelSubmitListener can write checkbox i's state to
        // selecteds[i].
        final List<CheckBox> list = new ArrayList<CheckBox>();
        for (int i = 0; i < levels.length; i++) {
            CheckBox cb = new CheckBox(context);
            RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(cb, lparam);
            cb.setText(levels[i]);
            // Only positions covered by selecteds get a preset, and any value but 1 means
            // unchecked: levels {"A","B","C"} with selecteds {1,0,2} start with only A checked.
            if (selecteds.length > i) {
                if (selecteds[i] == 1)
                    cb.setChecked(true);
                else
                    cb.setChecked(false);
            }
            list.add(cb);
        }
        // The submit listener is given selecteds itself, so the caller's array is overwritten with
        // the final 1 and 0 states before callbackSummit receives it.
        titleView.setText(title);
        summitView.setText(summit);
        cancelView.setText(comment);

        /**关闭*/
        close.setOnClickListener(new SelectLevelCloseListener(dialog));

        /** 取消*/
        cancelView.setOnClickListener(new LevelCancelListener(callbackCancel, dialog));

        /** 提交*/
        summitView.setOnClickListener(new LevelSubmitListener(list, selecteds, callbackSummit, dialog));
    }

    /**
     * 创建Radio的Dialog
     *
     * @param title 标题
     * @param text 描述文案
     * @param isCanBack 能否返回
     * @param summit 确定的文案
     * @param cancel 取消的文案
     * @param titles 选项
     * @param selectIndex 默认选中项的下标
     * @param callbackSummit 确定的回调
     * @param callbackCancel 取消的回调
     */
    public static void showRadioDialog(Context context, String title, String text, boolean isCanBack,
                                       String summit, String cancel, String[] titles, int selectIndex, SingleChoiceCallback callbackSummit,
                                       SingleChoiceCallback callbackCancel) {
        final AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(isCanBack).create();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPrepare = inflater.inflate(R.layout.dialog_select_radio, null);
        dialog.setView(viewPrepare);
        dialog.show();

        // As in the checkbox dialog, close dismisses without calling either callback.
        View close = viewPrepare.findViewById(R.id.dialog_select_radio_close);
        TextView txtView = (TextView) viewPrepare.findViewById(R.id.dialog_select_radio_txt);
        TextView titleView = (TextView) viewPrepare.findViewById(R.id.dialog_select_radio_title);
        TextView summitView = (TextView) viewPrepare.findViewById(R.id.dialog_select_radio_summit);
        // Cancel reports an empty value with index 0 through RadioCancelListener, whatever was
        // chosen.
        TextView cancelView = (TextView) viewPrepare.findViewById(R.id.dialog_select_radio_cancel);
        RadioGroup radioGroup = (RadioGroup) viewPrepare.findViewById(R.id.dialog_select_radio_group);

        txtView.setText(text);
        titleView.setText(title);
        summitView.setText(summit);
        cancelView.setText(cancel);

        // The static selection is shared by every radio dialog, so each new dialog resets the
        // index and the text; the preset button sets the text that matches it.
        selectedIndex = selectIndex;
        selectedText = null;
        // index becomes each button's tag, which RadioCheckedListener reads back to find
        // titles[index] when the user taps.
        int index = 0;
        for (String item : titles) {
            RadioButton radioButton = new RadioButton(context);
            // setPadding takes raw pixels, so the 80 left inset is not scaled for screen density.
            radioButton.setPadding(80, 0, 0, 0);
            radioButton.setText(item);
            radioButton.setTag(index);
            // Adding the buttons to the RadioGroup makes them mutually exclusive.
            radioGroup.addView(radioButton, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // A selectIndex that matches no position, such as -1, leaves every button unchecked,
            // selectedText null and selectedIndex at that value until the user taps.
            if (index == selectIndex) {
                radioButton.setChecked(true);
                selectedText = item;
            }

            // A single option overrides the preset: selectIndex 3 with titles {"Only"} still ends
            // with index 0, text "Only" and the button checked.
            if (titles.length == 1) {//选择项目只有一项的时候 默认选中那项
                radioButton.setChecked(true);
                selectedIndex = 0;
                selectedText = item;
            }
            // index advances for every title, so tags match array positions even when a title
            // repeats.
            index++;
        }

        // The listener is attached after the loop, so the initial checks above do not fire it.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(viewPrepare, radioGroup, titles));

        /** 关闭*/
        close.setOnClickListener(new SelectRadioCloseListener(dialog));

        /** 取消*/
        cancelView.setOnClickListener(new RadioCancelListener(callbackCancel, dialog));

        /**提交*/
        summitView.setOnClickListener(new RadioSubmitListener(callbackSummit, dialog));
    }

    /**
     * 创建Progress的Dialog
     *
     * @param title 标题文案
     * @param comment 描述文案
     * @param isCanBack 是否可以返回
     * @param summit 确定文案
     * @param listener 点击确定的事件监听
     */
    public static AlertDialog showProgressDialog(Context context, String title, String comment,
                                                 boolean isCanBack, String summit, DialogInterface.OnClickListener listener) {
        // Returns the shown dialog because its confirm area does not dismiss it; the caller
        // dismisses or updates it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(isCanBack).create();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPrepare = inflater.inflate(R.layout.dialog_processgar, null);
        dialog.setView(viewPrepare);
        dialog.show();

        // Close dismisses without calling listener.
        View close = viewPrepare.findViewById(R.id.dialog_processgar_close);
        TextView txtView = (TextView) viewPrepare.findViewById(R.id.dialog_processgar_txt);
        TextView titleView = (TextView) viewPrepare.findViewById(R.id.dialog_processgar_title);
        View layout = viewPrepare.findViewById(R.id.dialog_processgar_summit_layout);
        TextView summitView = (TextView) viewPrepare.findViewById(R.id.dialog_processgar_summit);

        txtView.setText(comment);
        titleView.setText(title);

        /**关闭*/
        close.setOnClickListener(new ProgressCloseListener(dialog));

        /**确定*/
        summitView.setText(summit);
        // The click target is the surrounding layout rather than summitView, so the whole confirm
        // area responds; ProgressConfirmListener passes the dialog and which 0 to listener.
        layout.setOnClickListener(new ProgressConfirmListener(listener, dialog));
        return dialog;
    }

    /**
     * 创建确定的Dialog
     *
     * @param context 上下文context
     * @param title 标题文案
     * @param comment 描述文案
     * @param isCanBack 是否可以返回
     * @param summit 确定文案
     * @param listener 点击确定的事件监听
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String comment,
                                                boolean isCanBack, String summit, DialogInterface.OnClickListener listener) {
        // Uses the standard AlertDialog layout, whose positive button dismisses the dialog after
        // listener runs; a null listener gives a button that only dismisses.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(comment).setCancelable(isCanBack).setTitle(title);
        builder.setPositiveButton(summit, listener);
        final AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * 创建含有两个按钮的Dialog
     *
     * @param context 上下文context
     * @param title 标题文案
     * @param comment 描述文案
     * @param isCanBack 是否可以返回
     * @param summit 确定文案
     * @param cancel 取消的文案
     * @param listenerOk 点击确定的事件监听
     * @param listenerCancel 点击取消的事件监听
     */
    public static AlertDialog showTwoButtonDialog(Context context, String title, String comment,
                                                  boolean isCanBack, String summit,String cancel, DialogInterface.OnClickListener listenerOk, DialogInterface.OnClickListener listenerCancel) {
        // Same as showConfirmDialog plus a negative button; each built-in button dismisses the
        // dialog after its own listener.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(comment).setCancelable(isCanBack).setTitle(title);
        builder.setPositiveButton(summit, listenerOk);
        builder.setNegativeButton(cancel, listenerCancel);
        final AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**********************************定义传入参数************************************/
    /**
     * 单项选择器的回调
     */
    public interface SingleChoiceCallback {
        /**
         * 方法回调
         *
         * @param value 选择项的值
         * @param index 选择项的下标
         */
        public void onSingleSelected(String value, int index);
    }

    /**
     * 多项选择器的回调
     */
    public interface MultiChoiceCallback {
        /**
         * 方法回调
         *
         * @param selectedLevels 选择项
         */
        public void onMultiSelected(int[] selectedLevels);
    }
}
