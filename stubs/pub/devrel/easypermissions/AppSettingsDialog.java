// Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions), a library no
// registry serves; only the members this app and its base classes use.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to this app's system settings screen (to grant permissions there); the activity
 * hears the return in onActivityResult with {@link #DEFAULT_SETTINGS_REQ_CODE}.
 */
public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 4000;

    private final Activity activity;

    private AppSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    /** Opens the app's settings screen for a result. */
    public void show() {
        // Opens settings straight away, while the EasyPermissions class first shows a dialog
        // explaining why.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
    }

    public static class Builder {

        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity);
        }
    }
}
