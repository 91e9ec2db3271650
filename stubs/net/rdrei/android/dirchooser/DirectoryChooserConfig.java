// Stand-in for the directory chooser's configuration and its builder.
package net.rdrei.android.dirchooser;

import java.io.Serializable;

public class DirectoryChooserConfig implements Serializable {
    public String newDirectoryName;
    public boolean allowReadOnlyDirectory;
    public boolean allowNewDirectoryNameModification;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final DirectoryChooserConfig config = new DirectoryChooserConfig();

        public Builder newDirectoryName(String newDirectoryName) {
            config.newDirectoryName = newDirectoryName;
            return this;
        }

        public Builder allowReadOnlyDirectory(boolean allowReadOnlyDirectory) {
            config.allowReadOnlyDirectory = allowReadOnlyDirectory;
            return this;
        }

        public Builder allowNewDirectoryNameModification(boolean allowNewDirectoryNameModification) {
            config.allowNewDirectoryNameModification = allowNewDirectoryNameModification;
            return this;
        }

        /**
         * Returns the builder's own mutable object; the library's build gives an immutable config.
         */
        public DirectoryChooserConfig build() {
            return config;
        }
    }
}
