// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.ui.UIActivity (no registry serves
// versionchecklib): the see-through screen that hosts the update dialogs of the mission
// DownloadBuilder.executeMission started, and closes when it ends.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.os.Bundle;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class UIActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!DownloadBuilder.runPendingMission(this)) {
            finish();
        }
    }
}
