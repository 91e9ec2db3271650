// Stand-in for the crash reporter's obfuscated configuration (a service, not rebuilt).
package c.c.a;

public class a_2 {
}
