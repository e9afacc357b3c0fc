// Stands in for the Zendesk SDK's Configuration type (not served here).
package zendesk.configurations;

public interface Configuration {
}
