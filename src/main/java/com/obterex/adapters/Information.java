/*
 * Shows an information screen with two clickable links: each HTML anchor string is parsed into
 * styled text and placed in its own TextView, and that view is given a link movement method so a
 * tap opens the link's target.
 */
package com.obterex.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.obterex.babyfoodrecipeshindi.R;

public class Information extends Activity {
    TextView appLinkView;
    TextView webLinkView;
    String appLinkHtml;
    String webLinkHtml;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_info);
        appLinkView = findViewById(R.id.applink);
        webLinkView = findViewById(R.id.weblink);

        appLinkHtml = "<a href='https://play.google.com/store/apps/developer?id=Sample+Studio'> यहां क्लिक करें।</a>";
        webLinkHtml = "<a href='http://www.company.example/'>कंपनी के वेबसाइट पर जाने के लिए यहा क्लिक किजिये.</a>";
        appLinkView.setClickable(true);

        // Without LinkMovementMethod the parsed anchor would show as link text but a tap would not
        // open it; setClickable alone does not do that.
        appLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        appLinkView.setText(Html.fromHtml(appLinkHtml));

        webLinkView.setClickable(true);
        webLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        webLinkView.setText(Html.fromHtml(webLinkHtml));
    }
}
