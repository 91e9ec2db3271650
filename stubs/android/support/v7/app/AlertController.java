// Stand-in for the support library's AlertController: b_2 holds an alert dialog's parameters.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
