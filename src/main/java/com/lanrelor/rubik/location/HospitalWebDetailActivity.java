/*
 * Opens the hospital page from the configured server inside a WebView on this screen.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.rubik.pinghuzhongyi.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The hospital's page on its server: address, phone and how to get there.
 */
public class HospitalWebDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_web);
		new HeaderView(this).setTitle(R.string.hospital_title);
		WebView webView = (WebView) BK.findById(this, R.id.web_view);
		// With a WebViewClient set, links opened in the page load in this WebView instead of being
		// handed to a browser app.
		webView.setWebViewClient(new WebViewClient());
		// The path is appended directly, so serverUrl must end with a slash for the address to be
		// well formed.
		webView.loadUrl(AppHttpRequest.serverUrl + "hospital");
	}
}
