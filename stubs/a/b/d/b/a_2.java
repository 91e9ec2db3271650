// Stand-in for the support library's obfuscated ContextCompat: checks a permission.
package a.b.d.b;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
