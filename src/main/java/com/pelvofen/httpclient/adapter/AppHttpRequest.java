/*
 * Runs one POST to serverUrl plus apiCode. execute builds the URL and the form on the calling
 * thread, sends them on a new thread, then posts back to the main looper, where answer decodes the
 * JSON and calls the callback. The order is onStart, then onError or onData, parse and onResponse,
 * then onComplete and onFinish; parameters added after execute are not sent with that call.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.patient.RequestCallBackAdapter;

/**
 * One call of the hospital server: POST {@link #serverUrl} + apiCode with the added parameters as
 * a form, plus the token once logged in. The answer is {"code":0,"msg":"","data":{...}}; a code
 * other than 0 is an error carrying msg.
 */
public class AppHttpRequest {

	/** The server's address, the one setting of the client. */
	public static String serverUrl = "http://localhost:8080/";

	/**
	 * Appended to serverUrl as it stands, so it must be set before execute.
	 */
	public String apiCode;
	protected final Context context;
	protected final RequestCallback callback;
	/**
	 * LinkedHashMap keeps the order of the add calls, and the form lists the parameters in that
	 * order; adding the same key again replaces its value but keeps its first place.
	 */
	private final Map<String, Object> params = new LinkedHashMap<String, Object>();
	/**
	 * Bound to the main looper, so answers arrive on the main thread whichever thread called
	 * execute.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public AppHttpRequest(Context context, RequestCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void add(String key, Object value) {
		params.put(key, value);
	}

	/**
	 * Sends the request off the main thread and answers on it.
	 */
	public void execute() {
		final RequestCallBackAdapter hooks = callback instanceof RequestCallBackAdapter
				? (RequestCallBackAdapter) callback : null;
		if (hooks != null) {
			hooks.onStart();
		}
		final String url = serverUrl + apiCode;
		final String form = form();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				try {
					body = post(url, form);
				} catch (Exception e) {
					body = null;
				}
				final String answer = body;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message msg = answer(answer);
						callback.onComplete();
						if (hooks != null) {
							hooks.onFinish(msg);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Sorts the body into three cases: no body or text that is not JSON gives what -1 with the
	 * network error text; a code other than 0 gives that code with msg, and a missing code reads
	 * as -1 like a network failure; code 0 passes data on. Example: {"code":3,"msg":"x"} calls
	 * onError with what 3 and obj "x".
	 */
	private Message answer(String body) {
		Message msg = Message.obtain();
		JSONObject root = null;
		try {
			root = body == null ? null : new JSONObject(body);
		} catch (Exception e) {
			root = null;
		}
		if (root == null) {
			msg.what = -1;
			msg.obj = context.getString(R.string.tip_network_error);
			callback.onError(msg);
		} else if (root.optInt("code", -1) != 0) {
			msg.what = root.optInt("code", -1);
			msg.obj = root.optString("msg");
			callback.onError(msg);
		} else {
			JSONObject data = root.optJSONObject("data");
			if (data == null) {
				// A success without a data object still reaches onData and parse, so neither of
				// them ever receives null.
				data = new JSONObject();
			}
			onData(data);
			callback.onResponse(callback.parse(data));
		}
		return msg;
	}

	/** Called with the data of a successful answer, before it is parsed. */
	protected void onData(JSONObject data) {
	}

	/** The parameters of this call, as sent. */
	protected Map<String, Object> params() {
		// A copy, so the token never enters the stored parameters; when a token is stored, it
		// overwrites a caller's own parameter named token.
		Map<String, Object> all = new LinkedHashMap<String, Object>(params);
		String token = AppConfig.getInstance(context).get("token");
		if (!TextUtils.isEmpty(token)) {
			all.put("token", token);
		}
		return all;
	}

	private String form() {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, Object> e : params().entrySet()) {
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return form.toString();
	}

	private static String post(String url, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
