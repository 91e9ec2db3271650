// Stand-in for the directory chooser's obfuscated configuration and its builder a_2.
package e.a.a.a;

import java.io.Serializable;

public class b_2 implements Serializable {
    public String newDirectoryName;
    public boolean allowReadOnlyDirectory;
    public boolean allowNewDirectoryNameModification;

    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 {
        public final b_2 config = new b_2();

        public a_2 a(String newDirectoryName) {
            config.newDirectoryName = newDirectoryName;
            return this;
        }

        public a_2 b(boolean allowReadOnlyDirectory) {
            config.allowReadOnlyDirectory = allowReadOnlyDirectory;
            return this;
        }

        public a_2 a(boolean allowNewDirectoryNameModification) {
            config.allowNewDirectoryNameModification = allowNewDirectoryNameModification;
            return this;
        }

        public b_2 a() {
            return config;
        }
    }
}
