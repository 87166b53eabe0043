/*
 * Robolectric tests for three dialogs, each built over a real MainActivity and driven by clicks.
 * They cover the exchange dialog's phone validation and remembered fields, the delete dialog's
 * checkbox toggle and yes/no callback strings, and the recording dialog's spinning image.
 * Callbacks append to one StringBuilder, so each test checks the exact calls and their order as a
 * single string.
 */
package com.brivotra.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.activity.MainActivity;
import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.infoustils.CallBackForDialog;
import com.mocuz.danling.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private static final int	THEME		= android.R.style.Theme_Dialog;
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh activity and an empty
	 * record of calls.
	 */
	private final Activity		screen		= Robolectric.buildActivity(MainActivity.class).setup().get();
	private final StringBuilder	called		= new StringBuilder();

	/**
	 * Logs the two-string confirm as tel|address, the no-argument confirm as end and cancel as
	 * cancel, so one string shows which hooks ran and with what values.
	 */
	private final CallBackForDialog	forDialog	= new CallBackForDialog() {
		@Override
		public void yes_click(String tel, String address) {
			called.append(tel).append('|').append(address);
		}

		@Override
		public void yes_click() {
			called.append("end");
		}

		@Override
		public void no_click() {
			called.append("cancel");
		}
	};

	@Test
	public void duiHuanChecksPhoneThenSavesAndHandsOn() {
		DuiHuanDialog dialog = new DuiHuanDialog(screen, THEME);
		dialog.setCallBackForDialog(forDialog);
		EditText tel = dialog.findViewById(R.id.dh_telnum);
		// Submitting with an empty number shows the empty-number toast.
		dialog.findViewById(R.id.dh_submit).performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// A second digit of 2 is outside 3-9 and is rejected as malformed; the dialog stays open
		// and no callback has run.
		tel.setText("12812345678");
		dialog.findViewById(R.id.dh_submit).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertEquals("", called.toString());

		tel.setText("13812345678");
		((EditText) dialog.findViewById(R.id.dh_adress)).setText("幸福路8号");
		// A valid number submits: the dialog closes and the two-string confirm gets phone and
		// address in that order.
		dialog.findViewById(R.id.dh_submit).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("13812345678|幸福路8号", called.toString());

		// A new dialog comes up pre-filled with the last submitted values, so they outlive the
		// first instance; its close button only dismisses.
		DuiHuanDialog again = new DuiHuanDialog(screen, THEME);
		assertEquals("13812345678", ((EditText) again.findViewById(R.id.dh_telnum)).getText().toString());
		assertEquals("幸福路8号", ((EditText) again.findViewById(R.id.dh_adress)).getText().toString());
		again.findViewById(R.id.dh_close).performClick();
		assertFalse(again.isShowing());
	}

	/**
	 * Builds a delete dialog whose callback logs yes or no followed by the string it is given.
	 */
	private Game_DelApk_Dialog delApk() {
		Game_DelApk_Dialog dialog = new Game_DelApk_Dialog(screen, THEME);
		dialog.setCallBackDialog(new CallBackDialog() {
			public void yes_btn(String str) {
				called.append("yes").append(str);
			}

			public void no_btn(String str) {
				called.append("no").append(str);
			}
		});
		return dialog;
	}

	/**
	 * Gives the drawable resource a view's background came from, which tells the selected state
	 * from the unselected one.
	 */
	private static int backgroundOf(TextView view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void delApkTogglesChoiceAndAnswers() {
		Game_DelApk_Dialog dialog = delApk();
		dialog.setMyTitile("删除");
		dialog.setMyContent("确定删除这个游戏吗？");
		dialog.setTwo_btn("删除", "保留");
		assertEquals("删除", ((TextView) dialog.findViewById(R.id.msg_title)).getText().toString());
		assertEquals("保留", ((TextView) dialog.findViewById(R.id.no_btn)).getText().toString());
		TextView choice = dialog.findViewById(R.id.msg_img);
		assertEquals(R.drawable.game_select_no, backgroundOf(choice));
		// Each click flips the choice: unselected, selected, unselected, and the third click
		// leaves it selected before confirming.
		dialog.getMsg_select().performClick();
		assertEquals(R.drawable.game_select, backgroundOf(choice));
		dialog.getMsg_select().performClick();
		assertEquals(R.drawable.game_select_no, backgroundOf(choice));
		dialog.getMsg_select().performClick();
		// Confirming with the choice selected reports 1.
		dialog.findViewById(R.id.ye_btn).performClick();
		assertFalse(dialog.isShowing());

		// A fresh dialog confirmed untouched reports 0, and cancel passes an empty string, giving
		// yes1yes0no.
		delApk().findViewById(R.id.ye_btn).performClick();
		Game_DelApk_Dialog no = delApk();
		no.findViewById(R.id.no_btn).performClick();
		assertFalse(no.isShowing());
		assertEquals("yes1yes0no", called.toString());
	}

	@Test
	public void luyinSpinsUntilEndOrCancel() {
		// Both the end and cancel buttons must close the dialog and stop the spin; they fire the
		// no-argument confirm and cancel hooks in turn, hence endcancel.
		for (int button : new int[] { R.id.sayEnd, R.id.sayCancle }) {
			LuyinDialog dialog = new LuyinDialog(screen, THEME);
			dialog.setCallBackForDialog(forDialog);
			ImageView spin = dialog.findViewById(R.id.runView);
			assertNotNull(spin.getAnimation());
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
			assertNull(spin.getAnimation());
		}
		assertEquals("endcancel", called.toString());
	}
}
