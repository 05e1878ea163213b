/*
 * Defines the hooks that AppHttpRequest calls for one request. An implementation's parse must
 * accept an empty object, because a success answer that has no data is passed on as a new
 * JSONObject.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import org.json.JSONObject;

/**
 * Receives the answer of one server request. parse gets the answer's data object and runs first;
 * then onResponse with what parse returned, or onError; onComplete last. All run on the main
 * thread.
 */
public interface RequestCallback {

	Object parse(JSONObject json);

	void onResponse(Object obj);

	/** msg.what is the server's code (-1 when the server could not be reached), msg.obj its text. */
	void onError(Message msg);

	/** A string resource shown for this error code, or 0 to show the server's message. */
	int getErrorResId(int code);

	int getLoadingResId();

	void onComplete();
}
