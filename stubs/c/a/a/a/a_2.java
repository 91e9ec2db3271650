// Stand-in for an obfuscated string builder helper: starts a StringBuilder, optionally with a number appended.
package c.a.a.a;

public class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder a(String text, int number) {
        return new StringBuilder(text).append(number);
    }
}
