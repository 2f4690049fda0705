/*
 * Shows a web page inside an in-app WebView, with a progress bar and a title bar. The page address
 * arrives in the launching intent's extras under EXTRA_URL. start builds that intent from a
 * caller's bundle. onCreate calls setupWebView before loading the address, so the settings and
 * both clients are in place for the first request. Navigations stay inside the view except for one
 * host, which goes to an external app, and Back walks the web history before closing the activity.
 */
package todo.plan.tomatotime.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import todo.plan.tomatotime.SoundEffectPlayer
import ui.binding.ActivityWebBinding

class WebViewActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    companion object {
        const val EXTRA_URL = "URL"
        /**
         * Does nothing when activity is null. The bundle's extras are copied into the intent
         * unchanged, so callers must put the address under EXTRA_URL. With finishAfter true, the
         * calling activity is finished right after the launch.
         */
        fun start(activity: Activity?, bundle: Bundle?, finishAfter: Boolean = false) {
            activity ?: return
            val intent = Intent(activity, WebViewActivity::class.java)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
            if (finishAfter) activity.finish()
        }
    }
    private fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.blockNetworkImage = false

        // Mixed content mode exists only from API 21; there, HTTP subresources on an HTTPS page
        // are refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.defaultTextEncodingName = "utf-8"
        // The cache is cleared, disk files included, and then disabled, so every load is fetched
        // from the network.
        binding.webView.clearCache(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Returning true means the WebView never navigates on its own. This method either starts
        // an external ACTION_VIEW activity or calls loadUrl itself. Only the String overload is
        // overridden.
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // QQ chat links are handed to an external app
                if (url.contains("https://wpa1.qq.com")) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Progress runs from 0 to 100. The bar is hidden only at exactly 100 and shown for any
            // lower value, so a new navigation makes it reappear.
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                binding.seekBar.progress = newProgress
                if (newProgress == 100) binding.seekBar.visibility = View.GONE
                else binding.seekBar.visibility = View.VISIBLE
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // An empty title leaves the previous text in place. A title containing both given
                // phrases is replaced with a fixed label.
                if (!TextUtils.isEmpty(title)) {
                    binding.title.text = title
                    if (title.contains("用户调查问卷") && title.contains("番茄清单")) binding.title.text = "问卷系统"
                }
            }
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * Steps back through the page history first; the activity closes only when no earlier page
     * remains.
     */
    override fun onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        // With no extras, or no string under EXTRA_URL, nothing is loaded and the view stays
        // blank.
        intent.extras?.let {
            val url = it.getString(EXTRA_URL)
            if (url != null) binding.webView.loadUrl(url)
        }

        // The title-bar button closes the activity at once, without stepping back through the web
        // history.
        binding.back.setOnClickListener {
            SoundEffectPlayer.playClick()
            finish()
        }
    }
}
