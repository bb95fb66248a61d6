/*
 * Opens DialogHelper's radio and checkbox dialogs and clicks their buttons, using one Recorder
 * type for both callbacks. It checks what each button reports, to which callback, and that every
 * button dismisses the dialog. It also checks that checkbox flags are written back into the
 * caller's array.
 */
package com.ralrelor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;

import com.ralrelor.AppTestBase;
import com.ralrelor.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class DialogHelperTest extends AppTestBase {
    static final String[] ITEMS = {"tb1", "tb2", "tb3"};

    /**
     * Records the last reply as "value@index" for the radio dialog and as "multi" plus the flag
     * array for the checkbox dialog.
     */
    static class Recorder implements DialogHelper.SingleChoiceCallback, DialogHelper.MultiChoiceCallback {
        String got;
        /**
         * Starts at -1 so a missing single-choice reply is distinguishable from index 0.
         */
        int index = -1;
        int[] flags;

        @Override
        public void onSingleSelected(String value, int index) {
            got = value + "@" + index;
            this.index = index;
        }

        @Override
        public void onMultiSelected(int[] selectedLevels) {
            got = "multi";
            flags = selectedLevels;
        }
    }

    /**
     * Shows the account-choice radio dialog with the given items and preselected index, then
     * returns the dialog that appeared.
     */
    AlertDialog radio(Activity activity, String[] items, int selected, Recorder submit, Recorder cancel) {
        DialogHelper.showRadioDialog(activity, "提示", "请选择小号刷单", true, "确定", "添加账号", items, selected, submit, cancel);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void radioDialogReportsSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder submit = new Recorder();
        Recorder cancel = new Recorder();
        // With index 1 preselected, submit reports tb2 at 1 and closes the dialog.
        AlertDialog dialog = radio(activity, ITEMS, 1, submit, cancel);
        dialog.findViewById(R.id.dialog_select_radio_summit).performClick();
        assertEquals("tb2@1", submit.got);
        assertFalse(dialog.isShowing());

        dialog = radio(activity, ITEMS, 0, submit, cancel);
        ((ViewGroup) dialog.findViewById(R.id.dialog_select_radio_group)).getChildAt(2).performClick();
        dialog.findViewById(R.id.dialog_select_radio_summit).performClick();
        assertEquals("tb3@2", submit.got);

        // Cleared so that a later non-null value can only come from the dialogs below.
        submit.got = null;
        dialog = radio(activity, ITEMS, 2, submit, cancel);
        dialog.findViewById(R.id.dialog_select_radio_cancel).performClick();
        // Cancel reports an empty value with index 0, although item 2 is selected.
        assertEquals("@0", cancel.got);
        assertFalse(dialog.isShowing());
        cancel.got = null;
        dialog = radio(activity, ITEMS, 2, submit, cancel);
        // The close button dismisses the dialog without calling either callback.
        dialog.findViewById(R.id.dialog_select_radio_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(submit.got);
        assertNull(cancel.got);

        // A preselection of -1 still submits the first item, only@0.
        dialog = radio(activity, new String[]{"only"}, -1, submit, cancel);
        dialog.findViewById(R.id.dialog_select_radio_summit).performClick();
        assertEquals("only@0", submit.got);
    }

    @Test
    public void checkboxDialogReportsFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder submit = new Recorder();
        Recorder cancel = new Recorder();
        // The caller's flags, one per item; 1 means checked.
        int[] selected = {1, 0, 1};
        DialogHelper.showCheckboxDialog(activity, "请选择小号等级", "提交", true, "取消", ITEMS, selected, submit, cancel);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup boxes = (ViewGroup) dialog.findViewById(R.id.dialog_select_level_layout);
        // Each click toggles its box, so {1, 0, 1} becomes {0, 1, 1}.
        boxes.getChildAt(0).performClick();
        boxes.getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_select_level_summit).performClick();
        // Submit hands back the same array it was given, now updated in place.
        assertSame(selected, submit.flags);
        assertEquals("[0, 1, 1]", Arrays.toString(selected));
        assertFalse(dialog.isShowing());
        assertNull(cancel.got);

        DialogHelper.showCheckboxDialog(activity, "请选择小号等级", "提交", true, "取消", ITEMS, selected, submit, cancel);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel calls the multi-choice callback with null flags instead of an array.
        dialog.findViewById(R.id.dialog_select_level_cancel).performClick();
        assertEquals("multi", cancel.got);
        assertNull(cancel.flags);
        assertFalse(dialog.isShowing());

        submit.got = null;
        DialogHelper.showCheckboxDialog(activity, "请选择小号等级", "提交", true, "取消", ITEMS, selected, submit, cancel);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Close dismisses the dialog without calling submit.
        dialog.findViewById(R.id.dialog_select_level_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(submit.got);
    }
}
