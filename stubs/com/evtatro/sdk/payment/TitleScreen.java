// Stand-in base for the screens of the maker's billing and sign-in SDK (not available): a plain
// screen that shows its title and nothing else.
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

abstract class TitleScreen extends Activity {

    static final String EXTRA_TITLE = "title";

    abstract String defaultTitle();

    static void open(Activity activity, Class<?> screen, String title) {
        activity.startActivity(new Intent(activity, screen).putExtra(EXTRA_TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title != null ? title : defaultTitle());
        TextView view = new TextView(this);
        view.setText(getTitle());
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        setContentView(view);
    }
}
