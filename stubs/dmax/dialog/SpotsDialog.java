/*
 * Stand-in for the SpotsDialog loading dialog library (not served with its Builder here): hands on
 * to Android's ProgressDialog.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class SpotsDialog {

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setMessage("Loading…");
            return dialog;
        }
    }
}
