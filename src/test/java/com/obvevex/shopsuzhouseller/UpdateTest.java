/*
 * Tests the update check that the order menu starts after login, where ShopServer offers version
 * 1.1. Accepting the offer must download the package into external storage, fill the progress
 * dialog to 100, close it and start the installer. Pressing back while the server holds the
 * download must leave no file and start no installer. A missing card or too little room must
 * refuse the download with a toast.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.model.myOrder.activiy.MyOrderActivity;
import com.renrezo.dialog.CustormProgressDialog;
import com.renrezo.update.UpdateMgr;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The update check that the order menu makes when it opens.
 */
public class UpdateTest extends ShopTest {
	private File apk;

	/**
	 * Runs before each test: mounted storage with 50000 available blocks passes the download's
	 * space check, and the no-room case defeats that check by registering only 10.
	 */
	@Before
	public void card() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
		apk = new File(Environment.getExternalStorageDirectory(), "com.obvevex.shopsuzhouseller.apk");
	}

	/** Logs in and waits for the menu's update dialog. */
	private MyOrderActivity logInToUpdate() throws Exception {
		MyOrderActivity menu = logIn("seller1", "123456");
		// The check runs in the background, so this waits until its AlertDialog is the latest
		// dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("最新版本：1.1，是否立即更新？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
		return menu;
	}

	private static void answerNow() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets what the click causes, such as the progress dialog or a toast, appear before the
		// caller reads it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private MyOrderActivity updateNow() throws Exception {
		MyOrderActivity menu = logInToUpdate();
		answerNow();
		return menu;
	}

	@Test
	public void newerVersionDownloadsAndOpensInstaller() throws Exception {
		final MyOrderActivity menu = updateNow();
		CustormProgressDialog progress = (CustormProgressDialog) ShadowDialog.getLatestDialog();

		final Intent[] install = new Intent[1];
		waitFor(() -> (install[0] = shadowOf(menu).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(apk.getPath(), install[0].getData().getPath());
		// The saved file must match the package file the server serves, byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/standin/seller.apk")), Files.readAllBytes(apk.toPath()));
		assertEquals(100, progress.getProgress());
		assertFalse(progress.isShowing());
	}

	@Test
	public void backCancelsTheDownload() throws Exception {
		MyOrderActivity menu = logInToUpdate();
		Dialog progress;
		synchronized (shop) { // the stand-in answers nothing until back is pressed
			answerNow();
			progress = ShadowDialog.getLatestDialog();
			// Both halves of the key press are sent, because a dialog acts on back when the key
			// comes up.
			progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		assertFalse(progress.isShowing());
		// Pumps the looper for about a second after the server is released, which gives a download
		// that was not cancelled time to write its file or start the installer.
		for (int i = 0; i < 40; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(apk.exists());
	}

	@Test
	public void noCardOrNoRoomRefusesTheDownload() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyOrderActivity menu = updateNow();
		assertEquals("SD卡不可用，无法下载", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 10, 10);
		menu = updateNow();
		assertEquals("SD卡空间不足，无法下载", ShadowToast.getTextOfLatestToast());
		// No progress dialog may appear when the space check fails.
		assertFalse(ShadowDialog.getLatestDialog() instanceof CustormProgressDialog);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void sameVersionIsToldOnlyWhenAsked() throws Exception {
		// Sets the offered version code to 1, which the test expects to count as current, so the
		// automatic check must show neither a dialog nor a toast.
		shop.version().addProperty("code", 1);
		MyOrderActivity menu = logIn("seller1", "123456");
		Thread.sleep(200);
		// A condition that is always true pumps the main looper once, which delivers any reply
		// that came in during the sleep.
		waitFor(() -> true);
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertNull(ShadowToast.getLatestToast());

		// When the check is asked for through the second argument, the same answer must now
		// produce a toast.
		UpdateMgr.getInstance(menu).checkUpdateInfo(null, true);
		waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

		shop.stop();
		// With the server stopped, an explicit check reports its failure with a toast.
		UpdateMgr.getInstance(menu).checkUpdateInfo("http://www.seller-shop.example/mobile/index.php?act=peisong_centre&op=version", true);
		waitFor(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}
