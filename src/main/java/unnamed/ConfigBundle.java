/*
 * Immutable snapshot copied from a Builder: settings, session token, two link entries and options.
 * Each value is cast to its field type, so a builder value of the wrong type throws
 * ClassCastException here.
 */
package unnamed;

public final class ConfigBundle {

    public final ConfigSettings settings;
    public final Token session;
    public final LinkEntry primaryLink;
    public final LinkEntry secondaryLink;
    public final ConfigOptions options;

    public ConfigBundle(Builder builder) {
        this.settings = (ConfigSettings) builder.settings;
        this.session = (Token) builder.session;
        this.primaryLink = (LinkEntry) builder.primaryLink;
        this.secondaryLink = (LinkEntry) builder.secondaryLink;
        this.options = (ConfigOptions) builder.options;
    }

}
