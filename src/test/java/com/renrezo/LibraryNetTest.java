/*
 * Sends GET and POST requests through XutilRequest to the ShopServer from ShopTest, checks what
 * reaches a RequsetCallBackSub built on CommonParser, and then feeds sample replies to
 * CommonParser and CommonParserBase directly. Successful answers arrive parsed as ResultInfo,
 * failures arrive as HttpException, and an empty or null URL reaches neither callback.
 */
package com.renrezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.obvevex.shopsuzhouseller.ShopTest;
import com.renrezo.base.parser.CommonParser;
import com.renrezo.base.parser.CommonParserBase;
import com.renrezo.base.parser.Data;
import com.renrezo.base.parser.JsonParserBase;
import com.renrezo.bean.ResultInfo;
import com.renrezo.net.RequsetCallBackSub;
import com.renrezo.net.XutilRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * XutilRequest with RequsetCallBackSub against the stand-in, and the library's parsers.
 */
public class LibraryNetTest extends ShopTest {
	/**
	 * Requests to this host are expected to be answered by the ShopServer that ShopTest starts,
	 * and the failure test stops that server first.
	 */
	private static final String API = "https://www.shop.example/mobile/index.php";

	/** Keeps what reaches either callback: the parsed object, or the failure. */
	private static class Answers extends RequsetCallBackSub {
		/**
		 * Both callbacks append to this one list, so a test can wait for whichever comes first and
		 * then look at its type.
		 */
		final List<Object> got = new ArrayList<Object>();

		Answers() {
			// Replies are parsed by CommonParser before onSuccess runs, so successful entries in
			// got are ResultInfo objects.
			super(CommonParser.class);
		}

		@Override
		public void onSuccess(Object obj) {
			got.add(obj);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			got.add(error);
		}
	}

	/**
	 * Casts the first answer, so a failure that arrives instead shows up as a ClassCastException.
	 */
	private static ResultInfo answer(Answers answers) throws InterruptedException {
		waitFor(() -> !answers.got.isEmpty());
		return (ResultInfo) answers.got.get(0);
	}

	@Test
	public void getAndPostRepliesReachOnSuccessParsed() throws Exception {
		Answers version = new Answers();
		XutilRequest.doGet(API + "?act=peisong_centre&op=version", version);
		assertTrue(answer(version).getmData().contains("\"version\":\"1.1\""));

		Answers history = new Answers();
		// These fields go in as body parameters handed to doGet, and with an unknown key the reply
		// carries the login-required message.
		RequestParams query = new RequestParams();
		query.addBodyParameter("act", "peisong_shopping_valid");
		query.addBodyParameter("op", "valid_name");
		query.addBodyParameter("key", "unknown");
		XutilRequest.doGet(API, query, history);
		assertEquals("请先登录", answer(history).getmMessage());

		Answers login = new Answers();
		RequestParams form = new RequestParams();
		form.addBodyParameter("username", "seller2");
		form.addBodyParameter("password", "654321");
		XutilRequest.doPost(API + "?act=peisong_login&op=index", form, login);
		assertEquals(200, answer(login).getmCode());
		// Calling answer again reads the same first answer, which is already stored.
		assertTrue(answer(login).getmData().contains("\"uphone\":\"13800000002\""));

		Answers logout = new Answers();
		XutilRequest.doPost(API + "?act=logout", logout);
		// A logout sent without a key gets code 201.
		assertEquals(201, answer(logout).getmCode());
	}

	@Test
	public void unreachableServerReachesOnFailureAndEmptyUrlNothing() throws Exception {
		shop.stop();
		Answers failed = new Answers();
		XutilRequest.doGet(API + "?act=peisong_login", failed);
		waitFor(() -> !failed.got.isEmpty());
		assertTrue(failed.got.get(0) instanceof HttpException);

		Answers none = new Answers();
		XutilRequest.doGet("", none);
		XutilRequest.doPost(null, none);
		// The sleep and the single looper pass give any stray callback for the empty and null URLs
		// time to arrive before the check that none did.
		Thread.sleep(200);
		waitFor(() -> true);
		assertTrue(none.got.isEmpty());
	}

	@Test
	public void commonParserReadsCodeMessageAndRawData() {
		// CommonParser reads message from inside data and keeps data as its raw JSON text.
		ResultInfo failed = (ResultInfo) new CommonParser().fromJson("{\"code\":201,\"data\":{\"message\":\"不行\"}}");
		assertEquals(201, failed.getmCode());
		assertEquals("不行", failed.getmMessage());
		assertEquals("{\"message\":\"不行\"}", failed.getmData());

		ResultInfo text = (ResultInfo) new CommonParser().fromJson("{\"code\":200,\"data\":\"ok\"}");
		assertNull(text.getmMessage());
		assertEquals("ok", text.getmData());

		// Text that is not JSON parses to null instead of throwing.
		assertNull(new CommonParser().fromJson("not json"));
	}

	@Test
	public void commonParserBaseReadsTheEnvelope() {
		// CommonParserBase reads message at the top level next to code, and a JSON null for data
		// gives a null Data.
		JsonParserBase<Data> reply = new CommonParserBase().fromJson("{\"code\":201,\"message\":\"不行\",\"data\":null}");
		assertEquals(201, reply.getCode());
		assertEquals("不行", reply.getMessage());
		assertNull(reply.getData());

		assertTrue(new CommonParserBase().fromJson("{\"code\":200,\"data\":{\"version\":\"1.1\"}}").getData() != null);
	}
}
