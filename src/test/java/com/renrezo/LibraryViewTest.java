/*
 * Uses the library's dialogs, toast and home screen from a plain launcher activity. It covers the
 * pay-way chooser, the loading CustomDialog, the key handling of the download progress dialog,
 * SmartToast's single shared instance, and the home screen's exit on a second back. Robolectric's
 * dialog and toast shadows are read right after the call that should produce each effect.
 */
package com.renrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvevex.shopsuzhouseller.MainActivity;
import com.renrezo.base.activities.BaseHomeActivity;
import com.renrezo.base.pay.PayAlertDialog;
import com.renrezo.base.utils.SmartToast;
import com.renrezo.base.view.customdialog.CustomDialog;
import com.renrezo.dialog.CustormProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The library's dialogs, toast and home screen as a caller uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewTest {
	/**
	 * A separate launcher activity, which the home test also expects to finish when the library
	 * home exits.
	 */
	private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void payWayListFollowsTheListAndPutsThePickIntoTheTextView() {
		// Both ways of opening the chooser must behave the same.
		for (boolean direct : new boolean[] { false, true }) {
			PayAlertDialog pay = new PayAlertDialog(activity, Arrays.asList(PayAlertDialog.PAY_WAY_WEI_XIN, PayAlertDialog.PAY_WAY_ZHI_FU_BAO));
			TextView chosen = new TextView(activity);
			pay.setmPayWayTextView(chosen);
			if (direct) {
				pay.selectPayWay(true);
			} else {
				pay.selectPayWay();
			}
			// The rows follow the order of the list passed to the constructor.
			ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			assertEquals("微信支付", rows.getAdapter().getItem(0).toString());
			assertEquals("支付宝", rows.getAdapter().getItem(1).toString());

			// Picking the second row writes its label into the TextView set through
			// setmPayWayTextView and closes the chooser.
			shadowOf(rows).performItemClick(1);
			assertEquals("支付宝", chosen.getText().toString());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void customDialogShowsItsTextAndTurnsItsImage() {
		CustomDialog dialog = new CustomDialog(activity);
		// createLoadingDialog is called before show, and after show the title holds the text and
		// the image runs a RotateAnimation.
		dialog.createLoadingDialog();
		dialog.show("请稍候");
		assertEquals("请稍候", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertTrue(dialog.findViewById(R.id.img).getAnimation() instanceof RotateAnimation);

		// A string resource works the same way on the dialog that is already showing.
		dialog.show(R.string.loading);
		assertEquals("正在加载…", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void progressDialogSwallowsSearchAndTellsBack() {
		final int[] backs = new int[1];
		CustormProgressDialog dialog = new CustormProgressDialog(activity);
		dialog.setDownloadDialogListener(new CustormProgressDialog.IDownloadDialogListener() {
			@Override
			public void onKeyBack() {
				backs[0]++;
			}
		});
		dialog.show();
		// Pumps the looper so the dialog is fully shown before any key is sent.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		// Search is consumed and leaves the dialog open.
		assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertTrue(dialog.isShowing());
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// One down-and-up pair of back reaches the listener exactly once and dismisses the dialog.
		assertEquals(1, backs[0]);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void smartToastFormsShowTheOneSharedToast() {
		SmartToast.makeText(activity, "a", Toast.LENGTH_SHORT).show();
		Toast shared = ShadowToast.getLatestToast();
		assertTrue(shared instanceof SmartToast);
		SmartToast.makeText_2(activity, "b", Toast.LENGTH_SHORT).show();
		SmartToast.makeText("c", Toast.LENGTH_SHORT).show();
		SmartToast.makeText(R.string.loading, Toast.LENGTH_SHORT).show();
		SmartToast.showText("d");
		SmartToast.showText(activity, R.string.loading);
		// All six forms reuse one SmartToast, yet each show is still counted, which gives 6.
		assertSame(shared, ShadowToast.getLatestToast());
		assertEquals(6, ShadowToast.shownToastCount());
	}

	@Test
	public void libraryHomeExitsOnSecondBack() {
		BaseHomeActivity home = Robolectric.buildActivity(BaseHomeActivity.class).setup().get();
		// The first back only shows the hint toast; the second finishes this screen and, as the
		// last assertion expects, the other activity as well.
		home.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		assertTrue(home.isFinishing());
		assertTrue(activity.isFinishing());
	}
}
