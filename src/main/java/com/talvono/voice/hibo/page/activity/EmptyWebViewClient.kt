/*
 * WebViewClient without overrides, installed when CommonWebViewActivity tears down.
 */
package com.talvono.voice.hibo.page.activity

import android.webkit.WebViewClient

class EmptyWebViewClient : WebViewClient()
