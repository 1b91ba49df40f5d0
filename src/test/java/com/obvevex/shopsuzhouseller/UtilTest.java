/*
 * Calls the app's helper classes directly on a plain launcher activity, with no server involved.
 * It covers the input dialog, the title bar helper, the two loading views, commonParser's logging,
 * object and preference storage, and the external storage checks. Each test reads back through
 * views, logs or shadows what the helper did, which pins down details callers rely on, such as
 * which listener an input dialog reports to and which stored values survive a clear.
 */
package com.obvevex.shopsuzhouseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvevex.shopsuzhouseller.base.view.UILoadingDialog;
import com.obvevex.shopsuzhouseller.base.view.wz_LoadingUI;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.OrderItem;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Order;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.Product;
import com.obvevex.shopsuzhouseller.model.myOrder.bean.pcenterLoginMsg;
import com.obvevex.shopsuzhouseller.model.myOrder.parser.commonParser;
import com.obvevex.shopsuzhouseller.util.IDialogRes;
import com.obvevex.shopsuzhouseller.util.SharePreferenceUtil;
import com.obvevex.shopsuzhouseller.util.handleObject;
import com.obvevex.shopsuzhouseller.util.inputDialog;
import com.obvevex.shopsuzhouseller.util.setTitleContent;
import com.renrezo.utils.StroageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's util and view helpers as a caller uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets its own freshly set-up
	 * activity to use as the context.
	 */
	private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void inputDialogConfirmsToTheLastListenerAndCancelsQuietly() {
		final List<String> first = new ArrayList<String>();
		final List<String> last = new ArrayList<String>();
		// The listener passed to the constructor is replaced by the one from setConfirmListener,
		// and the assertions below expect only that last listener to receive the text.
		new inputDialog(activity, new IDialogRes() {
			@Override
			public void Confirm(String inputStr) {
				first.add(inputStr);
			}
		}).setConfirmListener(new IDialogRes() {
			@Override
			public void Confirm(String inputStr) {
				last.add(inputStr);
			}
		}).setFocus().setTitle("输入").show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		((TextView) dialog.findViewById(R.id.txt_msg)).setText("730001");
		// Whatever is in txt_msg when this confirm button is pressed is what the listener
		// receives.
		dialog.findViewById(R.id.btn_neg).performClick();
		assertEquals(Arrays.asList("730001"), last);
		assertTrue(first.isEmpty());
		assertFalse(dialog.isShowing());

		new inputDialog(activity, new IDialogRes() {
			@Override
			public void Confirm(String inputStr) {
				first.add(inputStr);
			}
		}).show();
		dialog = ShadowDialog.getLatestDialog();
		// btn_pos cancels: it dismisses the dialog without calling the listener.
		dialog.findViewById(R.id.btn_pos).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(first.isEmpty());
	}

	@Test
	public void titleBarTakesTitleAndIconsWithListeners() {
		// The login layout is inflated with no parent because it holds the header views that
		// setTitleContent looks up.
		View page = LayoutInflater.from(activity).inflate(R.layout.login, null);
		final List<String> clicks = new ArrayList<String>();
		setTitleContent title = new setTitleContent(page);
		title.setTitleText("标题", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add("title");
			}
		});
		title.setLeftIcon(R.drawable.ic_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add("left");
			}
		});
		title.setRightIcon(R.drawable.ic_img_no_url, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add("right");
			}
		});
		// The clicks run in this order, so the recorded list also proves that each listener went
		// to its own view.
		for (int id : new int[] { R.id.header_title, R.id.header_left_icon, R.id.header_right_more }) {
			assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
			page.findViewById(id).performClick();
		}
		assertEquals("标题", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
		assertEquals(Arrays.asList("title", "left", "right"), clicks);
	}

	@Test
	public void loadingViewsShowWhatTheyAreAskedTo() {
		UILoadingDialog dialog = new UILoadingDialog(activity);
		dialog.show(R.string.loading);
		assertEquals("正在加载…", ((TextView) dialog.findViewById(R.id.progText)).getText().toString());
		assertTrue(dialog.isShowing());

		wz_LoadingUI loading = new wz_LoadingUI(activity);
		loading.showLoading();
		assertEquals("正在加载,请稍后...", ((TextView) loading.findViewById(R.id.loadingLayoutText)).getText().toString());
		assertEquals(View.VISIBLE, loading.findViewById(R.id.loadingLayoutProgress).getVisibility());
		// showNoData swaps the text and hides the spinner, and dismissLoadingUI then hides the
		// whole layout.
		loading.showNoData();
		assertEquals("加载失败", ((TextView) loading.findViewById(R.id.loadingLayoutText)).getText().toString());
		assertEquals(View.GONE, loading.findViewById(R.id.loadingLayoutProgress).getVisibility());
		loading.dismissLoadingUI();
		assertEquals(View.GONE, loading.findViewById(R.id.loadingLayout).getVisibility());

		// The three-argument constructor, which is the form used when a view is inflated from XML,
		// must build the same children.
		wz_LoadingUI styled = new wz_LoadingUI(activity, null, 0);
		styled.showNoData();
		assertEquals("加载失败", ((TextView) styled.findViewById(R.id.loadingLayoutText)).getText().toString());
	}

	@Test
	public void commonParserLogsUnderItsOwnName() {
		ShadowLog.clear();
		// The parser logs under the tag commonParser, with the parsed code at the end of the
		// message.
		new commonParser().fromJson("{\"code\":200,\"data\":{\"message\":\"ok\"}}");

		assertTrue(ShadowLog.getLogsForTag("loginParser").isEmpty());
		// get(0) throws if nothing was logged under that tag, and that also fails the test.
		assertTrue(ShadowLog.getLogsForTag("commonParser").get(0).msg.endsWith("code = 200"));
	}

	@Test
	public void storedObjectsAndSettingsComeBack() {
		// The nested buyer and the product list check that the whole object graph comes back
		// through WriteObj and ReadObj under one key.
		Order order = new Order();
		order.setoSn("8800001001");
		OrderItem buyer = new OrderItem();
		buyer.setBuyName("张三");
		order.setBuyerNameInfo(buyer);
		Product product = new Product();
		product.setmName("柠檬茶");
		order.setProList(Arrays.asList(product));
		handleObject.WriteObj("order", activity, order);
		Order read = handleObject.ReadObj("order", activity);
		assertEquals("8800001001", read.getoSn());
		assertEquals("张三", read.getBuyerNameInfo().getBuyName());
		assertEquals("柠檬茶", read.getProList().get(0).getmName());
		// A key that was never written reads back as null instead of throwing.
		assertNull(handleObject.ReadObj("never-written", activity));

		SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(activity);
		prefs.saveCode("4321");
		assertEquals("4321", prefs.getCode());
		prefs.saveIsFirst(false);
		assertFalse(prefs.isFirst());
		pcenterLoginMsg login = new pcenterLoginMsg();
		login.setUsername("seller1");
		login.setKey("k");
		prefs.saveUserLogin(login);
		// The saved login is expected to survive clearPcenterInfo, with both its username and its
		// key.
		prefs.clearPcenterInfo();
		assertEquals("seller1", prefs.getUserLogin().getUsername());
		assertEquals("k", prefs.getUserLogin().getKey());
	}

	@Test
	public void storageReportsMountAndFreeBytes() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Of these two states, only the mounted one counts as usable.
		assertTrue(StroageUtil.checkSDCardStatus());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(StroageUtil.checkSDCardStatus());

		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 800, 600);
		// The stats registered are 1000 total, 800 free and 600 available blocks, and the reported
		// size is the available count times the block size, so 600 × BLOCK_SIZE, not the total or
		// the free count.
		assertEquals(600L * ShadowStatFs.BLOCK_SIZE, StroageUtil.getSdCardAvailableSize());
	}
}
