// Stand-in for the image loader's obfuscated loading listener.
package c.i.a.a.d;

public class a_2 {
}
