// Stands in for the Zendesk Chat SDK's ChatEngine (not served here): an engine bound to the
// account key given to Chat.INSTANCE.init.
package zendesk.chat;

import zendesk.messaging.Engine;

public final class ChatEngine implements Engine {

    private final String accountKey;

    private ChatEngine(String accountKey) {
        this.accountKey = accountKey;
    }

    public static ChatEngine engine() {
        return new ChatEngine(Chat.INSTANCE.accountKey());
    }

    @Override
    public String getId() {
        return accountKey;
    }
}
