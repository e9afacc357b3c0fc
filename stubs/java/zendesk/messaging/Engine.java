// Stands in for the Zendesk Messaging SDK's Engine type (not served here): an engine has an id
// (for the chat engine, its chat account key).
package zendesk.messaging;

public interface Engine {
    String getId();
}
