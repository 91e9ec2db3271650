// Stand-in for the crash reporter's obfuscated start call (a service, not rebuilt): it reports nothing.
package d.a.a.a;

import android.content.Context;

public class f_2 {
    public static void a(Context context, c.c.a.a_2 config) {
    }
}
