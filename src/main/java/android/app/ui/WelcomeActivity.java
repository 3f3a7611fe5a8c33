package android.app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.utils.Spu;
import com.normedex.sdk.utils.XMBEventUtils;
import com.normedex.vvv.utils.ZzAdUtils;
import com.oblatro.photopia.AnalyticsHelper;
import com.oblatro.photopia.AppInfoUtils;
import com.oblatro.photopia.NavigationHelper;
import com.oblatro.photopia.R;
import com.oblatro.photopia.databinding.ActivityDoubleAgreementBinding;
import com.oblatro.photopia.databinding.ActivityWelcomeBinding;

import java.util.HashMap;

/**
 * Launcher screen: shows the welcome layout; until the user has agreed, the privacy consent, whose link offers the
 * user agreement and the privacy policy; once agreed it runs loadData() and opens the main screen that the manifest
 * names. Analytics start only once the agreement is stored; the first agreement also records the install date. No
 * ad shows on this screen.
 */
public class WelcomeActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map is static and shared with other screens, and whichever screen registers first
        // creates it.
        if (ZzAdUtils.activities == null) {
            ZzAdUtils.activities = new HashMap<>();
        }
        // Keyed by class name, so another instance of this screen replaces the entry. onDestroy
        // removes it.
        ZzAdUtils.activities.put(getClass().getName(), this);
        setContentView(ActivityWelcomeBinding.inflate(getLayoutInflater()).getRoot());
        if (AppInfoUtils.isAgreed()) {
            enter();
        } else {
            showAgreement();
        }
    }

    private void showAgreement() {
        ActivityDoubleAgreementBinding binding = ActivityDoubleAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String[] titles = {getString(R.string.about_agreement_title), getString(R.string.about_warning_title)};
        String[] pages = {getString(R.string.about_agreement_page), getString(R.string.about_warning_page)};
        // titles and pages are parallel arrays: the chosen row index picks both the title and its
        // asset page.
        binding.tvLink.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(titles, (dialog, which) -> WebHtmlUI.openPage(this, titles[which], pages[which])).show());
        binding.btnAgree.setOnClickListener(v -> {
            // Without the tick box only a hint shows. Nothing is stored and the consent stays.
            if (!binding.cbConfirmTip.isChecked()) {
                ToastUtils.showShort(R.string.agreement_need_check);
                return;
            }
            // Stored before enter(), which starts analytics. The next launch reads it to skip the
            // consent.
            Spu.putBoolean(Spu.VSpu.agreement.name(), true);
            enter();
            // after enter() has started analytics, which then take the install event
            XMBEventUtils.recordInstallDate();
        });
        // Leaving stores nothing, so the consent shows again on the next launch.
        binding.btnExit.setOnClickListener(v -> finish());
    }

    private void enter() {
        AnalyticsHelper.init(getApplicationContext());
        loadData();
        startActivity(new Intent().setClassName(this, NavigationHelper.getLauncherName()));
        // Finished so that back from the main screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZzAdUtils.activities.remove(getClass().getName());
    }

    /**
     * Runs once the user has agreed, before the main screen opens.
     */
    public void loadData() {
    }
}
