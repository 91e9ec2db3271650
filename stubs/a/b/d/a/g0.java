// Stand-in for the support library's obfuscated NotificationCompat.Style.
package a.b.d.a;

public class g0 {
}
