// Stands in for the Zendesk Messaging SDK's MessagingActivity (not served here): a plain screen
// titled with the bot label that says which chat key it was started with.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zendesk.configurations.Configuration;

/**
 * Builds an intent that carries the bot label and each engine's id, then opens a screen that only
 * shows that label and those ids, unlike the SDK's activity, which opens a chat conversation; show
 * ignores its configurations.
 */
public class MessagingActivity extends Activity {

    public static final String EXTRA_BOT_LABEL = "zendesk.messaging.BOT_LABEL";
    public static final String EXTRA_ENGINE_IDS = "zendesk.messaging.ENGINE_IDS";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_BOT_LABEL));
        TextView keyText = new TextView(this);
        keyText.setText("Chat key: " + String.join(", ", getIntent().getStringArrayListExtra(EXTRA_ENGINE_IDS)));
        setContentView(keyText);
    }

    public static final class Builder {
        private final List<Engine> engines = new ArrayList<>();
        private String botLabel;

        public Builder withEngines(Engine... engines) {
            this.engines.addAll(List.of(engines));
            return this;
        }

        public Builder withBotLabelString(String botLabel) {
            this.botLabel = botLabel;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            ArrayList<String> engineIds = new ArrayList<>();
            for (Engine engine : engines) {
                engineIds.add(engine.getId());
            }
            Intent intent = new Intent(context, MessagingActivity.class);
            intent.putExtra(EXTRA_BOT_LABEL, botLabel);
            intent.putStringArrayListExtra(EXTRA_ENGINE_IDS, engineIds);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
