/*
 * Loads a URL given in the fragment's arguments into a WebView with JavaScript on, keeping a
 * progress bar up until a page finishes loading. The shared WebViewClient watches each finished
 * URL and pops the fragment once it contains success=true. On resume and on doWork the activity's
 * options layout and toolbar are hidden, so the page takes over the screen.
 */
package com.zendabex.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zendabex.R;
import com.zendabex.comman.utils.Utility;
import com.zendabex.controllers.MainActivity;

@SuppressLint("DefaultLocale")
public class FragmentFormWebview extends CartFragments
{

	public static final String FRAGMENT_ID = "28";
	private MainActivity mainActivity;
	private View fragmentView = null;
	ProgressBar progressBar;
	WebView webView;
	Bundle arguments;
	String url = "";
	
	public static FragmentFormWebview newInstance()
	{
		return new FragmentFormWebview();
	}
	
	/**
	 * Returning false keeps every link inside this WebView instead of handing it to another app.
	 */
	public WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			
			return false;
		}
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			// Any finished page, redirects included, hides the bar and reveals the WebView.
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			Utility.debugger("jvs form url "+url);
			// the form redirects to a url with success=true once it was submitted
			if(url.contains("success=true"))
			{
				webView.setVisibility(View.INVISIBLE);
				mainActivity.onBackPressed();
			}
		}
	};

	@Override
	public void doWork()
	{
		onResumeData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		arguments = getArguments();
		if (arguments != null)
		{
			// The URL is stored under the app_name string as its key; with no arguments it stays
			// empty.
			url = arguments.getString(getString(R.string.app_name));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);
		webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
		progressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled and may open windows on its own, which the loaded form pages can
		// use.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(webViewClient);
		// Overview mode plus a wide viewport scale the page to fit the screen width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.loadUrl(url);
		return fragmentView;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		onResumeData();
	}
	
	public void onResumeData()
	{
		// Both bars are hidden while the form shows; both must exist on the activity, since
		// neither is null-checked.
		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		mainActivity.toolbar.setVisibility(View.INVISIBLE);
	}
}
