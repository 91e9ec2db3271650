// Stand-in for the support library's obfuscated AppCompatActivity: a plain framework Activity.
package a.b.e.a;

import android.app.Activity;

public class l extends Activity {
}
