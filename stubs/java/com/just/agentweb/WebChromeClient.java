// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb), which no registry here serves: the
// platform WebChromeClient that AgentWeb.AgentBuilder.setWebChromeClient takes.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
