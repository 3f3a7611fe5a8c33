/*
 * Lets the user switch the care mode on or off from one button: each click opens a confirmation
 * dialog whose text matches the current mode. Confirming flips the stored flag through
 * OldManModeUtils, then schedules a relaunch and ends this process so the new mode applies on the
 * next start.
 */
package com.alvolio.oldmanmodel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;

import com.oblatro.photopia.OldManModeUtils;
import com.oblatro.photopia.NavigationHelper;
import com.oblatro.photopia.DeviceInfo;
import com.oblatro.photopia.R;

/**
 * 模式更换
 */
public class OldManModeActivity extends XBaseAppCompatActivity implements View.OnClickListener {
    public Button modeButton;

    @Override
    public void onClick(final View v) {
        // Both strings re-read the mode on every click, so the dialog always describes the switch
        // away from the current state.
        String title = OldManModeUtils.isOldManMode() ? "关闭关怀模式" : "开启关怀模式";
        String message = OldManModeUtils.isOldManMode() ? "切换普通模式需重启APP" : "切换到关怀模式需重启APP";
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The mode is read again at confirmation time: 0 is written when it is on and 1
                // when it is off.
                OldManModeUtils.setOldManMode(OldManModeUtils.isOldManMode() ? 0 : 1);
                restartApp();
            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_man_mode);
        setDisplayHomeAsUpEnabled(true);
        modeButton = findViewById(R.id.btnChangeMode);
        modeButton.setOnClickListener(this);
        // The label is set only here; it is never refreshed after a toggle because the process is
        // killed right after.
        modeButton.setText(OldManModeUtils.isOldManMode() ? "关闭" : "开启");
    }

    /**
     * 安排重新启动后结束当前进程
     */
    public void restartApp() {
        NavigationHelper.scheduleRestart(DeviceInfo.getContext(), NavigationHelper.getLaunchIntent());
        // Must run after scheduleRestart; killing the process first would leave nothing to
        // relaunch the app.
        Process.killProcess(Process.myPid());
    }
}
