// Stands in for the Zendesk Chat SDK's Chat entry point (not served here): init keeps the account key.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private String accountKey;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
    }

    String accountKey() {
        return accountKey;
    }
}
