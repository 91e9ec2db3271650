// Stand-in for the image loader's obfuscated display options.
package c.i.a.a;

public class a_2 {
}
