/* Stand-in for UpdateAppUtils (update.UpdateAppUtils, updateapputilsx), which no registry serves:
   update() shows a plain AlertDialog on the resumed activity (init follows them) whose update button opens the apk URL. */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Activity resumed;
    private String apkUrl;
    private String title;
    private String content;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /**
     * OK hands the apk URL to whatever app opens it, and does nothing if none does, whereas the
     * library downloads and installs the apk itself. Of the configs, only force is read, to drop
     * Cancel and stop the dialog being dismissed. Nothing shows if no activity is resumed, for
     * example when init was never called.
     */
    public void update() {
        final Activity activity = resumed;
        if (activity == null) {
            return;
        }
        final String url = apkUrl;
        boolean force = updateConfig != null && updateConfig.isForce();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!force)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /** Follows the app's activities, so that update() can show its dialog on the resumed one. */
    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            public void onActivityPaused(Activity activity) {
                if (resumed == activity) resumed = null;
            }

            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
