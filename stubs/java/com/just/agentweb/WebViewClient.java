// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which no registry here serves: the
// platform WebViewClient that AgentWeb.AgentBuilder.setWebViewClient takes.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
