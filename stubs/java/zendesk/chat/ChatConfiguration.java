// Stands in for the Zendesk Chat SDK's ChatConfiguration (not served here): a plain configuration.
package zendesk.chat;

import zendesk.configurations.Configuration;

public final class ChatConfiguration implements Configuration {

    private ChatConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ChatConfiguration build() {
            return new ChatConfiguration();
        }
    }
}
